package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConfigSnapshot extends BaseConfig {
    private StringSetHolder config;

    @Override
    public String getType() {
        return OptionKeys.CONFIG_SNAPSHOT;
    }

    @Override
    public Map<String, Serializable> toMap() {
        Map<String, Serializable> map = new HashMap<>();
        map.putAll(ConfigMapper.toMap(config));
        return map;
    }

    public static class Builder extends BaseBuilder<ConfigSnapshot.Builder> {

        private StringSetHolder config;

        public static StringSetHolder getConfig(ConfigSnapshot.Builder builder) {
            return builder.config;
        }

        @Override
        public Builder self() {
            return this;
        }

        public ConfigSnapshot build() {
            return new ConfigSnapshot(this);
        }

        public ConfigSnapshot.Builder setConfig(StringSetHolder config) {
            this.config = config;
            return this;
        }
    }

    private ConfigSnapshot(Builder builderBase) {
        super(builderBase);
        this.config = Builder.getConfig(builderBase);
    }

}
