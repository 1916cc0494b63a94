package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfoPayload extends BaseConfig {

    private DeviceInfoData deviceSource;

    private DeviceInfoPayload(Builder builder) {
        super(builder);
        this.deviceSource = Builder.getSource(builder);
    }

    @Override
    public String getType() {
        return Constants2.DEVICE_INFO_TYPE;
    }

    @Override
    public Map<String, Serializable> toMap() {
        SourceInfo sI = deviceSource.getSource();
        EventBatch2 batch = new EventBatch2(deviceSource.getItems(), deviceSource.getTimestamp());
        SourceInfoWrapper wrapper = null;
        if (sI != null) {
            wrapper = new SourceInfoWrapper(sI);
        }
        Map<String, Serializable> js = new HashMap<>();
        js.putAll(batch.toMap());
        if (wrapper != null) {
            js.put(PayloadKeys.SOURCE, new HashMap<>(wrapper.toMap()));
        }
        MapUtils.putIfNotNull(js, PayloadKeys.FLAG, deviceSource.getFlag());
        return js;
    }

    public static class Builder extends BaseBuilder<Builder> {
        private DeviceInfoData source;

        @Override
        public Builder self() {
            return this;
        }

        public static DeviceInfoData getSource(Builder builder) {
            return builder.source;
        }

        public DeviceInfoPayload build() {
            return new DeviceInfoPayload(this);
        }

        public Builder setSource(DeviceInfoData source) {
            this.source = source;
            return this;
        }

    }
}
