package com.alvotia.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collection policy set from the SDK options at start.
 */
public class Policy {

    private static final Policy INSTANCE = new Policy();

    private final AtomicBoolean installedAppsCollectionEnabled = new AtomicBoolean(false);

    private Policy() {
    }

    public static Policy getInstance() {
        return INSTANCE;
    }

    public void setInstalledAppsCollectionEnabled(boolean enabled) {
        installedAppsCollectionEnabled.set(enabled);
    }

    public boolean isInstalledAppsCollectionEnabled() {
        return installedAppsCollectionEnabled.get();
    }
}
