package com.belritra.datacapture.core;

public final class SmN950Quirk extends ExtendedDeviceQuirk {

    public static final SmN950Quirk INSTANCE;
    private static final String PATTERN = "sm-n950.*";
    private static final CameraSettings CONFIG;

    static {
        SmN950Quirk instance = new SmN950Quirk();
        INSTANCE = instance;

        // Must run after INSTANCE is assigned, because defaultConfig is called on it. The last
        // argument is the copy mask.
        CONFIG = CameraSettings.copy(INSTANCE.defaultConfig(), false, 0.0f, false, false, 0, 125);
    }

    private SmN950Quirk() {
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
