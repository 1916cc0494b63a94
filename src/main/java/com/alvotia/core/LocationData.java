package com.alvotia.core;

/**
 * Where the device was (0 unknown, 1 indoor, 2 outdoor) and when that was decided.
 */
public class LocationData {
    public static final int INDOOR = 1;

    private final int environment;
    private final long timestamp;

    LocationData(Builder builder) {
        this.environment = builder.environment;
        this.timestamp = builder.timestamp;
    }

    public int getEnvironment() {
        return environment;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** The environment as a score: 0 unknown, 1 indoor, 2 outdoor. */
    public int getValue() {
        return environment;
    }

    /** 1 when the device was indoors. */
    public int getStatus() {
        return environment == INDOOR ? 1 : 0;
    }

    public static class Builder {
        private int environment;
        private long timestamp;

        public Builder setEnvironment(int environment) {
            this.environment = environment;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public LocationData build() {
            return new LocationData(this);
        }
    }
}
