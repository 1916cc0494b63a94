package com.belritra.datacapture.core;

public abstract class SharedDefaultsHolder {

    private static final kotlin.Lazy LAZY_DEFAULTS = kotlin.LazyKt.lazy(SettingsDefaults.DEFAULTS);

    /**
     * The cast requires the lazy value to be CameraSettings; anything else throws
     * ClassCastException.
     */
    public static final CameraSettings getDefaults() {
        Object invoke = LAZY_DEFAULTS.getValue();
        return (CameraSettings) invoke;
    }
}
