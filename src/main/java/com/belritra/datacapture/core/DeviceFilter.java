package com.belritra.datacapture.core;

/**
 * Marker of the filters that pick devices.
 */
public interface DeviceFilter {
}
