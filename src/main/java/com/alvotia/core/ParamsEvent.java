package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ParamsEvent extends BaseConfig {

    @Override
    public String getType() {
        return Constants2.typeName;
    }

    @Override
    public Map<String, Serializable> toMap() {
        ScanStats scanStats = new ScanStats(config);

        HashMap<String, Serializable> params = new HashMap<>();
        params.putAll(scanStats.toMap());

        return params;
    }

    private BucketEventBatch config;

    private ParamsEvent(Builder builder) {
        super(builder);
        config = builder.config;
    }

    public static class Builder extends BaseBuilder<Builder> {
        private BucketEventBatch config;

        public Builder setConfig(BucketEventBatch config) {
            this.config = config;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        public ParamsEvent build() {
            return new ParamsEvent(this);
        }
    }

}
