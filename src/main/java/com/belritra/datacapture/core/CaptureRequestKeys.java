package com.belritra.datacapture.core;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestKeys {

    /**
     * Creates a CaptureRequest.Key object with given keyName and Class.
     *
     * @param keyName Name of key for setting a certain parameter of a CaptureRequest
     * @param javaClass Class type of the key
     * @return CaptureRequest.Key of corresponding value type
     */
    public static CaptureRequest.Key createKey(String keyName, Class javaClass) {
        // Nothing here checks that keyName is known to the device; each call builds a new key.
        return new CaptureRequest.Key<>(keyName, javaClass);
    }
}
