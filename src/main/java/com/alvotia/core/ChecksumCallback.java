package com.alvotia.core;

/**
 * Receives the checksum of the app's APK.
 */
public interface ChecksumCallback {
}
