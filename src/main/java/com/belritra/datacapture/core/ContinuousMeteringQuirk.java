/*
 * Singleton device quirk that supplies a model-name pattern and a fixed CameraSettings derived
 * from the inherited base settings.
 */
package com.belritra.datacapture.core;

public final class ContinuousMeteringQuirk extends DeviceQuirk {

    public static final ContinuousMeteringQuirk INSTANCE = new ContinuousMeteringQuirk();

    private ContinuousMeteringQuirk(){

    }

    private static final String MODEL_NAME = "belritra-default-continuous-custom_metering_disabled.*";

    @Override
    public String getModelName() {
        return MODEL_NAME;
    }

    /**
     * SETTINGS is declared after INSTANCE, so INSTANCE already exists when this initializer calls
     * it. Mask 109 keeps every base field except two: disableCustomMeteringAndFocusArea is set to
     * true and disableContinuous becomes false.
     */
    private static final CameraSettings SETTINGS = CameraSettings.copy(INSTANCE.getDefaultSettings(), false, 0.0f, true, false, 0, 109);

    @Override
    public CameraSettings getSettings() {
        return SETTINGS;
    }

    // Base settings before this device's overrides are applied.
    private CameraSettings getDefaultSettings() {
        return super.getSettings();
    }
}
