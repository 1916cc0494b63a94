package com.belritra.datacapture.core;

/**
 * Only INSTANCE exists. isEnabled always returns true because ENABLED is a compile-time constant.
 */
public final class Pixel2Quirk extends DeviceQuirk {

    public static final Pixel2Quirk INSTANCE = new Pixel2Quirk();

    private Pixel2Quirk() {}

    private static final String MODEL_NAME = "pixel 2";

    @Override
    public String getModelName() {
        return MODEL_NAME;
    }

    private static final boolean ENABLED = true;

    /**
     * Whether the quirk is enabled
     *
     * @return true if the quirk is enabled, false otherwise
     */
    @Override
    public boolean isEnabled() {
        return ENABLED;
    }
}
