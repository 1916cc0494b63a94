package com.belritra.datacapture.core;

/**
 * Device quirk that may name its models by a model pattern instead of the base pattern.
 */
public abstract class ExtendedDeviceQuirk extends DeviceQuirk {

    public String getModelPattern() {
        return null;
    }
}
