package com.alvotia.core;

import android.content.Context;

import java.util.List;

public class ConfigBuilder {

    private Context context;
    private ClientInfo keyProvider;
    private SdkConfig sdkConfig;
    private List<List<String>> permissionGroups;
    private Thread.UncaughtExceptionHandler exceptionHandler;
    private EventStore2.Listener requestBuilder;
    private Boolean enabled;

    public ConfigBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public ConfigBuilder setKeyProvider(ClientInfo keyProvider) {
        this.keyProvider = keyProvider;
        return this;
    }

    public ConfigBuilder setSdkConfig(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }

    public ConfigBuilder setExceptionHandler(Thread.UncaughtExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        return this;
    }

    public ConfigBuilder setPermissionGroups(List<List<String>> permissionGroups) {
        this.permissionGroups = permissionGroups;
        return this;
    }

    public ConfigBuilder setRequestBuilder(EventStore2.Listener requestBuilder) {
        this.requestBuilder = requestBuilder;
        return this;
    }

    public ConfigBuilder setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Session2 build() {

        DatabaseProvider databaseManager = new DatabaseProvider(context, keyProvider.getName(), null, keyProvider.getPriority(), exceptionHandler, enabled != null ? enabled : false);
        EventStore2 eventStore = new HashedColumn.Builder()
                .setHelper(databaseManager)
                .setMaxCount(sdkConfig.getMaxCount())
                .setMaxBytes(sdkConfig.getMaxBytes())
                .setTypeGroups(sdkConfig.isTypeGroupsEnabled() ? permissionGroups : null)
                .setListener(requestBuilder)
                .build();

        return new Session2.Builder()
                .setStore(eventStore)
                .setExceptionHandler(exceptionHandler)
                .build();

    }
}
