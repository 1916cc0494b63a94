package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BuildInfoPayload extends BaseConfig {

    private KeyValue dataSource;

    private BuildInfoPayload(Builder builder) {
        super(builder);
        this.dataSource = Builder.getSource(builder);
    }

    @Override
    public String getType() {
        return Constants2.BUILD_INFO_TYPE;
    }

    @Override
    public Map<String, Serializable> toMap() {
        Map<String, Serializable> res = new HashMap<>();
        res.putAll(KeyValueMapper.fromKey(dataSource.getKey()));
        res.putAll(SkyJsonCodec.mapOf(dataSource.getValue()));
        return res;
    }

    public static class Builder extends BaseBuilder<Builder> {
        private KeyValue source;

        @Override
        public Builder self() {
            return this;
        }

        public static KeyValue getSource(Builder builder) {
            return builder.source;
        }

        public BuildInfoPayload build() {
            return new BuildInfoPayload(this);
        }

        public Builder setSource(KeyValue source) {
            this.source = source;
            return this;
        }

    }
}
