package com.alvotia.core;

import com.alvotia.AlvotiaOptions;

public class OptionsConfigProvider implements SnapshotSource {

    private final AlvotiaOptions options;
    private final boolean collectionEnabled;

    public OptionsConfigProvider(AlvotiaOptions options, boolean collectionEnabled) {
        this.options = options;
        this.collectionEnabled = collectionEnabled;
    }

    @Override
    public ServiceConfig getSnapshot() {
        ServiceConfig config = new ServiceConfig.ServiceConfigBuilder()
                .setLogEnabled(options.isLogEnabled())
                .setVisitsEnabled(options.isVisitsEnabledByDefault())
                .setBackgroundWakeup(options.isBackgroundWakeupEnabled())
                .setInstalledAppsCollection(options.isInstalledAppsCollectionEnabled())
                .setCollectionEnabled(collectionEnabled)
                .build();
        return config;
    }
}
