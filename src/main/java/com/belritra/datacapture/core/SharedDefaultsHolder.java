/*
 * Provides shared DefaultSettings that SettingsDefaults.DEFAULTS creates lazily. getDefaults casts
 * the holder's value, so that supplier must return DefaultSettings.
 */
package com.belritra.datacapture.core;

public abstract class SharedDefaultsHolder {

    private static final lazy.Lazy LAZY_DEFAULTS = lazy.Lazies.lazy(SettingsDefaults.DEFAULTS);

    public static final DefaultSettings getDefaults() {
        Object invoke = LAZY_DEFAULTS.getValue();
        return (DefaultSettings) invoke;
    }
}
