/*
 * Holds one immutable snapshot of a visit (id, timestamp, source, confidence and priority). It can
 * be created only through VisitSnapshotBuilder, because the constructor is private. equals and
 * hashCode cover all five fields, and toString falls back to Object's form. Two source-retention
 * annotation types, WakeupTrigger and DetectionSourceType, hold nested string constants.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VisitSnapshot implements com.alvotia.core.Keyed {

    public long getTimestamp() {
        return timestamp;
    }

    public Integer getConfidence() {
        return confidence;
    }

    public Integer getPriority() {
        return priority;
    }

    public static class VisitSnapshotBuilder {

        /**
         * Unset fields stay null, except timestamp: it is a primitive long and defaults to 0 when
         * setTimestamp is never called.
         */
        private String visitId;
        private long timestamp;
        private String source;
        private Integer confidence;
        private Integer priority;

        /**
         * Setters overwrite and return this for chaining; build() can be called repeatedly, each
         * call producing a new snapshot from the current values.
         */
        public VisitSnapshotBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
        public VisitSnapshotBuilder setVisitId(String visitId) {
            this.visitId = visitId;
            return this;
        }

        public VisitSnapshotBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public VisitSnapshotBuilder setConfidence(Integer confidence) {
            this.confidence = confidence;
            return this;
        }

        public VisitSnapshotBuilder setPriority(Integer priority) {
            this.priority = priority;
            return this;
        }

        public VisitSnapshot build() {
            return new VisitSnapshot(this);
        }

        public static Integer getConfidence(VisitSnapshotBuilder builder) {
            return builder.confidence;
        }

        public static String getSource(VisitSnapshotBuilder builder) {
            return builder.source;
        }

        public static String getVisitId(VisitSnapshotBuilder builder) {
            return builder.visitId;
        }

        public static long getTimestamp(VisitSnapshotBuilder builder) {
            return builder.timestamp;
        }

        public static Integer getPriority(VisitSnapshotBuilder builder) {
            return builder.priority;
        }
    }

    private final String visitId;
    private final long timestamp;
    private final String source;
    private final Integer confidence;
    private final Integer priority;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VisitSnapshot that = (VisitSnapshot) o;

        // The primitive timestamp is compared with != first; the boxed fields then use null-safe
        // equals, where two nulls match.
        if (timestamp != that.timestamp) return false;
        if (visitId != null ? !visitId.equals(that.visitId) : that.visitId != null) return false;
        if (source != null ? !source.equals(that.source) : that.source != null) return false;
        if (confidence != null ? !confidence.equals(that.confidence) : that.confidence != null)
            return false;
        return priority != null ? priority.equals(that.priority) : that.priority == null;
    }

    @Override
    public int hashCode() {
        int result = visitId != null ? visitId.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by XORing its upper and lower halves; for
        // timestamp 1L<<32 the halves are 1 and 0, giving 1.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (confidence != null ? confidence.hashCode() : 0);
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        return result;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        // Object.toString gives the class name, '@' and the hex of hashCode(). Because hashCode is
        // overridden here, equal snapshots print the same text.
        return super.toString();
    }

    public String getVisitId() {
        return visitId;
    }

    /**
     * Copies the builder's current values into final fields, so later setter calls on that builder
     * do not affect this snapshot.
     */
    private VisitSnapshot(VisitSnapshotBuilder builder) {
        this.visitId = VisitSnapshotBuilder.getVisitId(builder);
        this.timestamp = VisitSnapshotBuilder.getTimestamp(builder);
        this.source = VisitSnapshotBuilder.getSource(builder);
        this.confidence = VisitSnapshotBuilder.getConfidence(builder);
        this.priority = VisitSnapshotBuilder.getPriority(builder);
    }

    /**
     * SOURCE retention drops the annotation at compile time; only its String constants remain
     * usable, as compile-time constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WakeupTrigger {
        String UNKNOWN = "unknown";
        String ACTIVITY_TRANSITION = "activity_transition";
        String PROXIMITY_ALERT = "proximity_alert";
        String GEOFENCE = "geofence";
        String BOOT_COMPLETED = "boot_completed";
        String RECOVERY_ALARM = "recovery_alarm";
        String ALARM = "alarm";
    }

    /**
     * Plain string constants; nothing in this class checks source against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetectionSourceType {
        String MEANINGFUL_TIME = "meaningful_time";
        String PREDICTOR = "predictor";
        String UNKNOWN = "unknown";
    }
}
