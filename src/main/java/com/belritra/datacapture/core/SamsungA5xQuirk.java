package com.belritra.datacapture.core;

public final class SamsungA5xQuirk extends ExtendedDeviceQuirk {

    public static final SamsungA5xQuirk INSTANCE = new SamsungA5xQuirk();

    private SamsungA5xQuirk() {}

    private static final String MODEL_PATTERN = "(sm-a530|sm-a730).*";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    /**
     * Whether the quirk is supported
     *
     * @return true if the quirk is supported, false otherwise
     */
    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Mask 125 clears bit 2 only, so disableContinuous becomes false and every other field keeps
     * the base value. INSTANCE must stay declared first.
     */
    private static final CameraSettings SETTINGS = CameraSettings.copy(INSTANCE.getDefaultSettings(), false, 0.0f, false, false, 0, 125);

    @Override
    public CameraSettings getSettings() {
        return SETTINGS;
    }

    // Base settings before this device's overrides are applied.
    private CameraSettings getDefaultSettings() {
        return super.getSettings();
    }
}
