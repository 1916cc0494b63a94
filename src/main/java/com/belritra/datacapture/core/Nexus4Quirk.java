/*
 * Singleton device quirk that supplies a model name and fixed CameraSettings derived from the
 * inherited base settings.
 */
package com.belritra.datacapture.core;

public final class Nexus4Quirk extends DeviceQuirk {

    public static final Nexus4Quirk INSTANCE = new Nexus4Quirk();

    private Nexus4Quirk() {
    }

    private static final String MODEL_NAME = "nexus 4";

    @Override
    public String getModelName() {
        return MODEL_NAME;
    }

    /**
     * Runs after INSTANCE is assigned. Mask 111 = 64+32+8+4+2+1 leaves only bit 16 clear, so
     * disableCustomMeteringAndFocusArea becomes true and all else comes from the base.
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
