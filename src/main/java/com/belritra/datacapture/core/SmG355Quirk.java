package com.belritra.datacapture.core;

public final class SmG355Quirk extends DeviceQuirk {

    public static final SmG355Quirk INSTANCE;
    private static final String PATTERN = "sm-g355.*";
    private static final CameraSettings CONFIG;

    static {
        SmG355Quirk instance = new SmG355Quirk();
        INSTANCE = instance;

        // Must run after INSTANCE is assigned, because defaultConfig is called on it. The last
        // argument is the copy mask.
        CONFIG = CameraSettings.copy(INSTANCE.defaultConfig(), true, 0.0f, false, false, 0, 120);
    }

    private SmG355Quirk() {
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
