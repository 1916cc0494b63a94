package com.belritra.datacapture.core;

public final class Sm955Quirk extends ExtendedDeviceQuirk {

    public static final Sm955Quirk INSTANCE;
    private static final String PATTERN = "sm-g955.*";
    private static final CameraSettings CONFIG;

    static {
        Sm955Quirk instance = new Sm955Quirk();
        INSTANCE = instance;

        // Must run after INSTANCE is assigned, because defaultConfig is called on it. The last
        // argument is the copy mask.
        CONFIG = CameraSettings.copy(INSTANCE.defaultConfig(), false, 0.0f, true, false, 0, 111);
    }

    private Sm955Quirk() {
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
