package com.alvotia.core;

/**
 * The Bluetooth devices around the device changed.
 */
public class BluetoothChangedEvent implements Keyed {
}
