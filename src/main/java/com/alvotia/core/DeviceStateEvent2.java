package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DeviceStateEvent2 extends BaseConfig {

    private final DeviceState deviceStateSource;
    private final Long timestamp;

    private final String successMessage;
    private final String failureMessage;

    public DeviceStateEvent2(final EventBuilder builder) {
        super(builder);
        successMessage = "Successfully sent a device state event";
        failureMessage = "Failure to send a device state event";
        deviceStateSource = builder.deviceStateSource;
        timestamp = builder.timestamp;
    }

    @Override
    public String getType() {
        return Constants2.keyDeviceStateEvent;
    }

    @Override
    public Map<String, Serializable> toMap() {
        final DeviceStateMapper deviceStateEvent = new DeviceStateMapper(deviceStateSource);
        final Map<String, Serializable> result = new HashMap<>();
        result.putAll(deviceStateEvent.toMap());
        MapUtils.putIfNotNull(result, EventKeys.TIMESTAMP, timestamp);
        return result;
    }

    @Override
    public ClientSettings getClientSettings(boolean shouldSendOpenCollectBasicData) {
        return super.getClientSettings(shouldSendOpenCollectBasicData).toBuilder()
                .withSuccessMessage(successMessage)
                .withFailureMessage("Failure to send a device state event")
                .build();
    }

    public static class EventBuilder extends BaseBuilder<EventBuilder> {

        private DeviceState deviceStateSource;
        private Long timestamp;

        public EventBuilder withDeviceStateSource(final DeviceState deviceStateSource) {
            this.deviceStateSource = deviceStateSource;
            return this;
        }

        public EventBuilder withTimestamp(final Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public EventBuilder self() {
            return this;
        }

        public DeviceStateEvent2 build() {
            return new DeviceStateEvent2(this);
        }
    }
}
