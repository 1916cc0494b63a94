package com.alvotia.core;

/**
 * Holds the SDK config and keeps it current.
 */
public interface ConfigHolder {

    SdkConfig getActiveConfig();

    SdkConfig getFallbackConfig();

    SdkConfig getCachedConfig();

    void refresh();

    void register();
}
