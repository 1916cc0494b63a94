package com.belritra.datacapture.core;

public final class HtcOneXQuirk extends DeviceQuirk {

    public static final HtcOneXQuirk INSTANCE;
    private static final String PATTERN = "htc one x";
    private static final CameraSettings CONFIG;

    static {
        HtcOneXQuirk instance = new HtcOneXQuirk();
        INSTANCE = instance;

        // Must run after INSTANCE is assigned, because defaultConfig is called on it. The last
        // argument is the copy mask.
        CONFIG = CameraSettings.copy(INSTANCE.defaultConfig(), true, 0.0f, false, false, 0, 122);
    }

    private HtcOneXQuirk() {
    }

    @Override
    public final String getPattern() {
        return PATTERN;
    }

    @Override
    public final CameraSettings getConfig() {
        return CONFIG;
    }

    // The base class configuration that this quirk adjusts.
    private CameraSettings defaultConfig() {
        return super.getConfig();
    }
}
