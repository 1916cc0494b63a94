package com.alvotia.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One detected visit event ("arrival", "departure", "active_localization", ...) with the session attribute
 * it belongs to, where it was seen and in which app state.
 */
public class DetectionEvent implements Event3 {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private final String id;
    private final String type;
    private final Attribute attribute;
    private final LocationDetails location;
    private final String source;
    private final String sdk;
    private final String state;
    private final Long time;
    private final int sequence;

    DetectionEvent(Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.attribute = builder.attribute;
        this.location = builder.location;
        this.source = builder.source;
        this.sdk = builder.sdk;
        this.state = builder.state;
        this.time = builder.time;
        this.sequence = SEQUENCE.incrementAndGet();
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return type;
    }

    /** Order of creation, to keep events of equal priority in the order they were made. */
    public int getSequence() {
        return sequence;
    }

    public boolean hasAttribute() {
        return attribute != null;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public boolean hasLocation() {
        return attribute != null && attribute.hasAccuracyInfo();
    }

    public Attribute getLocationInfo() {
        return attribute;
    }

    public LocationDetails getDetails() {
        return location;
    }

    public String getSource() {
        return source;
    }

    public String getSdk() {
        return sdk;
    }

    public String getState() {
        return state;
    }

    public long getTimestamp() {
        return time != null ? time : 0L;
    }

    public static class Builder {
        private String id;
        private String type;
        private Attribute attribute;
        private LocationDetails location;
        private String source;
        private String sdk;
        private String state;
        private Long time;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setAttribute(Attribute attribute) {
            this.attribute = attribute;
            return this;
        }

        public Builder setLocation(LocationDetails location) {
            this.location = location;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setSdk(String sdk) {
            this.sdk = sdk;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setTime(Long time) {
            this.time = time;
            return this;
        }

        public DetectionEvent build() {
            return new DetectionEvent(this);
        }
    }
}
