package com.belritra.datacapture.core;

/**
 * Device quirk about focusing: a quirk of this kind usually gives its own focus strategy.
 */
public abstract class FocusQuirk extends DeviceQuirk {
}
