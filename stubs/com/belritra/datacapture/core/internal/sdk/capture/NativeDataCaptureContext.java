// Stands for: the barcode-capture native engine's data-capture context (JNI, library "sdc-core",
// not available). The engine checks the licence key it is made with; this stand-in cannot verify
// any key (the key check is the engine's own, and no key can be checked here), so it refuses every
// key: the context reports the licence as invalid and frames are not processed behind it.
package com.belritra.datacapture.core.internal.sdk.capture;

public final class NativeDataCaptureContext {
    private NativeDataCaptureContext() {
    }

    public static NativeDataCaptureContext create(String licenseKey) {
        return new NativeDataCaptureContext();
    }

    public boolean isLicenseValid() {
        return false;
    }
}
