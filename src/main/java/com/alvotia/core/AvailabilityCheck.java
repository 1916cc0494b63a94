package com.alvotia.core;

/**
 * Tells whether the device's NFC is enabled; null when it can't be told.
 */
public interface AvailabilityCheck {
    Boolean isNfcEnabled();
}
