/*
 * Callback interface for long-valued, boolean and flag setting changes.
 */
package com.alvotia.core;

public interface SettingsListener {

    boolean onLongSetting(long newValue);

    StringSetHolder onBooleanSetting(boolean listValue);

    boolean onFlagChanged(boolean enabled);

}
