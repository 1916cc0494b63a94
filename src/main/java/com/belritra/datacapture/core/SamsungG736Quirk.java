package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class SamsungG736Quirk extends FocusQuirk {

    public static final SamsungG736Quirk INSTANCE = new SamsungG736Quirk();

    private SamsungG736Quirk() {
    }

    /**
     * Several model names joined by '|'.
     */
    private static final String MODEL_NAME = "sm-g736u|sm-g736u1|sm-g736b";

    @Override
    public String getModelName() {
        return MODEL_NAME;
    }

    /**
     * Mask 63 keeps bits 1 to 32 from the base settings, so only defaultSharpnessStrength changes,
     * to 1. INSTANCE must stay declared above, or this meets null.
     */
    private static final CameraSettings SETTINGS = CameraSettings.copy(INSTANCE.getDefaultSettings(), false, 0.0f, false, false, 1, 63);

    @Override
    public CameraSettings getSettings() {
        return SETTINGS;
    }

    /**
     * Whether the quirk is active
     *
     * @return true if the quirk is active, false otherwise
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.CONTINUOUS_UNTIL_NO_SCAN;
    }

    // Base settings before this device's overrides are applied.
    private CameraSettings getDefaultSettings() {
        return super.getSettings();
    }
}
