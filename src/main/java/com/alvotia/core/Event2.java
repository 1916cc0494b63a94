package com.alvotia.core;

import org.json.JSONObject;

/**
 * A queued event as stored in the events table: row id, time, type, values and stored size.
 */
public class Event2 {

    private final int id;
    private final long timestamp;
    private final String type;
    private final JSONObject values;
    private final int size;

    private Event2(Builder builder) {
        id = builder.id;
        timestamp = builder.timestamp;
        type = builder.type;
        values = builder.values;
        size = builder.size;
    }

    public int getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    /**
     * Events are counted by their type.
     */
    public String getKey() {
        return type;
    }

    public JSONObject getValues() {
        return values;
    }

    public int getSize() {
        return size;
    }

    public static class Builder {
        private int id;
        private long timestamp;
        private String type;
        private JSONObject values;
        private int size;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setValues(JSONObject values) {
            this.values = values;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Event2 build() {
            return new Event2(this);
        }
    }
}
