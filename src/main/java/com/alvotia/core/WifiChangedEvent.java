package com.alvotia.core;

/**
 * The Wi-Fi networks around the device changed.
 */
public class WifiChangedEvent implements Keyed {
}
