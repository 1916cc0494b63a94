package com.belritra.datacapture.core;

public final class HuaweiMhaQuirk extends DeviceQuirk {

    public static final HuaweiMhaQuirk INSTANCE = new HuaweiMhaQuirk();

    private HuaweiMhaQuirk() {}

    /**
     * Four model names joined by '|'.
     */
    private static final String MODEL_NAMES = "mha-l29|mha-l09|mha-al00|mha-tl00";

    @Override
    public String getModelName() {
        return MODEL_NAMES;
    }

    /**
     * Whether the quirk is supported.
     *
     * @return true if the quirk is supported, false otherwise.
     */
    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Same mask as Nexus4Quirk: 111 clears bit 16, setting disableCustomMeteringAndFocusArea true.
     * INSTANCE must be declared above this line.
     */
    private static final CameraSettings SETTINGS = CameraSettings.copy(INSTANCE.getDefaultSettings(), false, 0.0f, true, false, 0, 111);

    @Override
    public CameraSettings getSettings() {
        return SETTINGS;
    }

    // Base settings before this device's overrides are applied.
    private CameraSettings getDefaultSettings() {
        return super.getSettings();
    }
}
