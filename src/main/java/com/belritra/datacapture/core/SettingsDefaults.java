package com.belritra.datacapture.core;

import kotlin.jvm.functions.Function0;

/**
 * Makes the shared default camera settings.
 */
final class SettingsDefaults implements Function0<CameraSettings> {
    static final SettingsDefaults DEFAULTS = new SettingsDefaults();

    private SettingsDefaults() {
    }

    @Override
    public CameraSettings invoke() {
        return new CameraSettings();
    }
}
