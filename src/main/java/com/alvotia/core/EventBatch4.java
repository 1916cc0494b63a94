package com.alvotia.core;

import java.util.Collection;
import java.util.Collections;

public class EventBatch4 {
    private final Collection<WifiAccessPoint> events;
    private final long timestamp;
    private final Boolean enabled;

    public Builder toBuilder() {
        return new Builder()
                .setEnabled(enabled)
                .setEvents(events)
                .setTimestamp(timestamp);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventBatch4 that = (EventBatch4) o;

        if (timestamp != that.timestamp) return false;
        if (!events.equals(that.events)) return false;
        return enabled != null ? enabled.equals(that.enabled) : that.enabled == null;

    }

    @Override
    public int hashCode() {
        int result = events.hashCode();
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        return result;
    }

    public Collection<WifiAccessPoint> getEvents() {
        return events;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        private Collection<WifiAccessPoint> events;
        private long timestamp;
        private Boolean enabled;

        public static Boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        public static Collection getEvents(Builder builder) {
            return builder.events;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public Builder setEvents(Collection<WifiAccessPoint> events) {
            this.events = events;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public EventBatch4 build() {
            Validations.checkNotNull(events);
            Validations.checkPositive(timestamp);

            return new EventBatch4(this);
        }
    }

    private EventBatch4(Builder builder) {
        events = builder.events != null ? builder.events : Collections.emptyList();
        timestamp = builder.timestamp;
        enabled = builder.enabled;
    }
}
