package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConfigPayload extends BaseConfig {

    private ConfigSource source;

    public static class Builder extends BaseBuilder<Builder> {
        private ConfigSource source;

        public Builder setSource(ConfigSource source) {
            this.source = source;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        public ConfigPayload build() {
            return new ConfigPayload(this);
        }
    }

    @Override
    public String getType() {
        return Constants2.configPayloadKey;
    }

    @Override
    public Map<String, Serializable> toMap() {
        Map<String, Serializable> params = new HashMap<>();
        params.putAll(new AttachmentsPayload(source).toMap());
        return params;
    }

    private ConfigPayload(Builder builder) {
        super(builder);
        source = builder.source;
    }
}
