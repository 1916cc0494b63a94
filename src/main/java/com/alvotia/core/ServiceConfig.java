package com.alvotia.core;

/**
 * Snapshot of the host app's options: log, visits, background wake-up, installed-apps
 * collection and collection enabled, in that order as flags one to five.
 */
public class ServiceConfig {

    private final boolean logEnabled;
    private final boolean visitsEnabled;
    private final boolean backgroundWakeup;
    private final boolean installedAppsCollection;
    private final boolean collectionEnabled;

    private ServiceConfig(ServiceConfigBuilder builder) {
        logEnabled = builder.logEnabled;
        visitsEnabled = builder.visitsEnabled;
        backgroundWakeup = builder.backgroundWakeup;
        installedAppsCollection = builder.installedAppsCollection;
        collectionEnabled = builder.collectionEnabled;
    }

    public boolean isFlagOne() {
        return logEnabled;
    }

    public boolean isFlagTwo() {
        return visitsEnabled;
    }

    public boolean isFlagThree() {
        return backgroundWakeup;
    }

    public boolean isFlagFour() {
        return installedAppsCollection;
    }

    public boolean isFlagFive() {
        return collectionEnabled;
    }

    public static class ServiceConfigBuilder {
        private boolean logEnabled;
        private boolean visitsEnabled;
        private boolean backgroundWakeup;
        private boolean installedAppsCollection;
        private boolean collectionEnabled;

        public ServiceConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public ServiceConfigBuilder setVisitsEnabled(boolean visitsEnabled) {
            this.visitsEnabled = visitsEnabled;
            return this;
        }

        public ServiceConfigBuilder setBackgroundWakeup(boolean backgroundWakeup) {
            this.backgroundWakeup = backgroundWakeup;
            return this;
        }

        public ServiceConfigBuilder setInstalledAppsCollection(boolean installedAppsCollection) {
            this.installedAppsCollection = installedAppsCollection;
            return this;
        }

        public ServiceConfigBuilder setCollectionEnabled(boolean collectionEnabled) {
            this.collectionEnabled = collectionEnabled;
            return this;
        }

        public ServiceConfig build() {
            return new ServiceConfig(this);
        }
    }
}
