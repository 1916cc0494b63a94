/*
 * Value object holding an activity's name, timing, target class, source, extras, flags and
 * confidence. Values are collected through the nested fluent Builder, and build() hands the
 * builder to the constructor. The constructor reads the builder through its static accessors and
 * turns an unset timestamp or duration into 0. fromRecord copies a ScheduledTask into a new record
 * through the same builder. equals and hashCode cover all eight fields, so equal records behave
 * alike as map keys or set members.
 */
package com.alvotia.core;

/**
 * Immutable record created through {@link Builder}.
 */
public class ActivityRecord3 {

    private String name;

    private long timestampMillis;

    private long durationMillis;

    private Class<?> targetType;

    private String source;

    private RM extras;

    private int flags;

    private int confidence;

    /**
     * Copies each builder value into its own field, so later builder calls don't change this
     * record, though the extras reference is stored as given. The builder must be non-null.
     */
    public ActivityRecord3(final Builder builder) {
        this.confidence = Builder.confidenceOf(builder);
        // The builder keeps timestamp and duration as boxed Long, so null can mark a value that
        // was never set; here that null becomes 0.
        this.timestampMillis = Builder.timestampOf(builder) != null ? Builder.timestampOf(builder) : 0;
        this.durationMillis = Builder.durationOf(builder) != null ? Builder.durationOf(builder) : 0;
        // sourceOf returns the builder's name field and nameOf returns its target type, so each
        // value still lands in the matching field.
        this.name = Builder.sourceOf(builder);
        this.targetType = Builder.nameOf(builder);
        this.source = Builder.sourceValueOf(builder);
        this.extras = Builder.extrasOf(builder);
        this.flags = Builder.flagsOf(builder);
    }

    public Class<?> getTargetType() {
        return targetType;
    }

    public String getSource() {
        return source;
    }

    public int getConfidence() {
        return confidence;
    }

    public String getName() {
        return name;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    /**
     * Equal only to another ActivityRecord3, subclasses included because of instanceof, whose
     * eight fields all match. Two null references count as equal, and extras are compared with
     * RM's own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivityRecord3)) return false;

        final ActivityRecord3 that = (ActivityRecord3) o;

        if (confidence != that.confidence) return false;
        if (timestampMillis != that.timestampMillis) return false;
        if (durationMillis != that.durationMillis) return false;
        if (flags != that.flags) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (targetType != null ? !targetType.equals(that.targetType) : that.targetType != null)
            return false;
        if (source != null ? !source.equals(that.source) : that.source != null) return false;
        return extras != null ? extras.equals(that.extras) : that.extras == null;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    /**
     * Folds the same eight fields that equals compares with the usual 31-multiplier scheme, so
     * equal records get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = confidence;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (targetType != null ? targetType.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        // Turns the 64-bit long into an int by XORing its high and low halves; for example
        // 0x1_0000_0002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (timestampMillis ^ (timestampMillis >>> 32));
        result = 31 * result + (int) (durationMillis ^ (durationMillis >>> 32));
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        result = 31 * result + flags;
        return result;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Returns Object's default class-name-and-hash text, not the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * False both when no duration was set, which is stored as 0, and when a negative duration was
     * set.
     */
    public boolean hasDuration() {
        return durationMillis > 0;
    }

    public RM getExtras() {
        return extras;
    }

    /**
     * Builds a record from a ScheduledTask by copying all eight properties through the builder;
     * task must be non-null.
     */
    public static ActivityRecord3 fromRecord(final ScheduledTask task) {
        return new Builder()
                .setConfidence(task.getConfidence())
                .setDurationMillis(task.getDurationMillis())
                .setTimestampMillis(task.getTimestampMillis())
                .setName(task.getName())
                .setSource(task.getSource())
                .setTargetType(task.getTargetType())
                .setExtras(task.getExtras())
                .setFlags(task.getFlags())
                .build();
    }

    /**
     * Mutable, fluent collector of record values; each setter returns the same builder so calls
     * chain, and each build() creates a new record from the current values. Unset ints stay 0 and
     * unset references stay null.
     */
    public static class Builder {

        private String name;

        /**
         * Boxed so that null means "not set"; the record constructor maps null to 0.
         */
        private Long timestampMillis;

        private Long durationMillis;

        private Class<?> targetType;

        private String source;

        private RM extras;

        private int flags;

        private int confidence;

        public Builder() {
        }

        /**
         * These public static accessors are how the record's constructor reads the builder's
         * private fields.
         */
        public static int flagsOf(final Builder builder) {
            return builder.flags;
        }

        public static String sourceOf(final Builder builder) {
            return builder.name;
        }

        public static Long durationOf(final Builder builder) {
            return builder.durationMillis;
        }

        public static int confidenceOf(final Builder builder) {
            return builder.confidence;
        }

        public static String sourceValueOf(final Builder builder) {
            return builder.source;
        }

        public static RM extrasOf(final Builder builder) {
            return builder.extras;
        }

        public static Long timestampOf(final Builder builder) {
            return builder.timestampMillis;
        }

        public static Class nameOf(final Builder builder) {
            return builder.targetType;
        }

        public ActivityRecord3 build() {
            return new ActivityRecord3(this);
        }

        public Builder setConfidence(final int confidence) {
            this.confidence = confidence;
            return this;
        }

        public Builder setName(final String name) {
            this.name = name;
            return this;
        }

        public Builder setSource(final String source) {
            this.source = source;
            return this;
        }

        public Builder setTargetType(final Class<?> name) {
            this.targetType = name;
            return this;
        }

        /**
         * The long is autoboxed, so once a value is set it is never null again.
         */
        public Builder setTimestampMillis(final long timestampMillis) {
            this.timestampMillis = timestampMillis;
            return this;
        }

        public Builder setDurationMillis(final long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setExtras(final RM extras) {
            this.extras = extras;
            return this;
        }

        public Builder setFlags(final int flags) {
            this.flags = flags;
            return this;
        }
    }
}
