package com.alvotia.core;

/**
 * The current config of one SDK module, as its config holder hands it to the components.
 */
public class ConfigBroadcast implements Keyed {
    private final String module;
    private final SdkConfig config;

    public ConfigBroadcast(String module, SdkConfig config) {
        this.module = module;
        this.config = config;
    }
}
