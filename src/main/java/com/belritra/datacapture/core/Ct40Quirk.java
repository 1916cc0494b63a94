/*
 * Singleton device quirk that supplies a model name and fixed CameraSettings derived from the
 * inherited base settings.
 */
package com.belritra.datacapture.core;

public final class Ct40Quirk extends DeviceQuirk {

    public static final Ct40Quirk INSTANCE = new Ct40Quirk();

    private Ct40Quirk() {}

    private static final String MODEL_NAME = "ct40";

    @Override
    public String getModelName() {
        return MODEL_NAME;
    }

    /**
     * Runs after INSTANCE is assigned. Mask 95 = 64+16+8+4+2+1 leaves only bit 32 clear, so
     * hasBrokenFullCropZoom becomes true and all else comes from the base.
     */
    private static final CameraSettings SETTINGS = CameraSettings.copy(INSTANCE.getDefaultSettings(), false, 0.0f, false, true, 0, 95);

    @Override
    public CameraSettings getSettings() {
        return SETTINGS;
    }

    // Base settings before this device's overrides are applied.
    private CameraSettings getDefaultSettings() {
        return super.getSettings();
    }
}
