/*
 * Immutable snapshot of a timestamp, an enabled flag and a label, built only through its nested
 * Builder because the constructor is private. Equality and hashing use all three fields, so two
 * snapshots with different timestamps are never equal, even when the flag and label match.
 */
package com.alvotia.core;

public class CachedState implements Event3 {
    private long timestamp;

    private boolean enabled;

    private String label;

    /**
     * Copies the builder's values through its static accessors. Fields the builder never set keep
     * the Java defaults of 0, false and null.
     */
    private CachedState(Builder builder) {
        timestamp = Builder.timestampOf(builder);
        enabled = Builder.enabledOf(builder);
        label = Builder.labelOf(builder);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CachedState that = (CachedState) obj;

        if (timestamp != that.timestamp) return false;
        if (enabled != that.enabled) return false;
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        // Folds the long timestamp into an int by XORing its high and low halves, then mixes in
        // the flag and the label. For example, timestamp 5, enabled and a null label give
        // ((5*31)+1)*31+0 = 4836.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Each setter returns this so calls chain. build() can be called again to make another
     * snapshot of the builder's current values.
     */
    public static class Builder {
        private long timestamp;
        private boolean enabled;
        private String label;

        public static String labelOf(Builder builder) {
            return builder.label;
        }

        public static long timestampOf(Builder builder) {
            return builder.timestamp;
        }

        public static boolean enabledOf(Builder builder) {
            return builder.enabled;
        }

        public Builder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public CachedState build() {
            return new CachedState(this);
        }
    }
}
