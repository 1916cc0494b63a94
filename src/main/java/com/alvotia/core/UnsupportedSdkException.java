package com.alvotia.core;

/**
 * Thrown when the device's Android version is below what the layer supports.
 */
public class UnsupportedSdkException extends Exception {

    public UnsupportedSdkException(String message) {
        super(message);
    }
}
