// Stands for: the barcode-capture native engine's data-capture context (JNI, library "sdc-core",
// not available). The engine checks the licence key it is made with; this stand-in cannot verify
// any key (the key check is the engine's own, and no key can be checked here), so it refuses every
// key: the context reports the licence as invalid and frames are not processed behind it.
package com.belritra.datacapture.core.internal.sdk.capture;

public final class NativeDataCaptureContext {
    /** Status code the engine gives for a licence key it does not accept. */
    public static final int LICENSE_KEY_INVALID = 1025;

    private final String licenseKey;

    private NativeDataCaptureContext(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NativeDataCaptureContext create(String licenseKey) {
        return new NativeDataCaptureContext(licenseKey);
    }

    public boolean isLicenseValid() {
        return false;
    }

    public int getStatusCode() {
        return LICENSE_KEY_INVALID;
    }
}
