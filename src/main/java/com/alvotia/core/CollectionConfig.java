package com.alvotia.core;

public class CollectionConfig implements ItemSource {
    public boolean isDebug() {
        return debug;
    }

    public long getInterval() {
        return interval;
    }

    public ExtraBundle getPolicy() {
        return policy;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    private final boolean debug;
    private final boolean verbose;
    private final long interval;
    private final ExtraBundle policy;
    private final String label;
    private final String tag;
    private final long startOffset;
    private final long endOffset;
    private final int type;
    private final int maxCount;
    private final int priority;
    private final boolean enabled;
    private final Long timeoutMillis;
    private final Class<?> sensorClass;

    public int getType() {
        return this.type;
    }

    /** A collection run is known by its type. */
    @Override
    public int getId() {
        return this.type;
    }

    public Long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public boolean isActive() {
        return this.startOffset != 0;
    }

    private CollectionConfig(Builder builder) {
        this.type = Builder.getType(builder);
        this.startOffset = Builder.getStartOffset(builder);
        this.endOffset = Builder.getEndOffset(builder);
        this.interval = Builder.getInterval(builder);
        this.sensorClass = Builder.getSensorClass(builder);
        this.tag = Builder.getTag(builder);
        this.label = Builder.getLabel(builder);
        this.policy = Builder.getPolicy(builder);
        this.priority = Builder.getPriority(builder);
        this.maxCount = Builder.getMaxCount(builder);
        this.enabled = Builder.isEnabled(builder);
        this.timeoutMillis = Builder.getTimeoutMillis(builder);
        this.verbose = Builder.isVerbose(builder);
        this.debug = Builder.isDebug(builder);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CollectionConfig that = (CollectionConfig) o;

        if (type != that.type) return false;
        if (startOffset != that.startOffset) return false;
        if (endOffset != that.endOffset) return false;
        if (interval != that.interval) return false;
        if (priority != that.priority) return false;
        if (maxCount != that.maxCount) return false;
        if (enabled != that.enabled) return false;
        if (verbose != that.verbose) return false;
        if (debug != that.debug) return false;
        if (sensorClass != null ? !sensorClass.equals(that.sensorClass) : that.sensorClass != null)
            return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (policy != null ? !policy.equals(that.policy) : that.policy != null)
            return false;
        return timeoutMillis != null ? timeoutMillis.equals(that.timeoutMillis) : that.timeoutMillis == null;

    }

    public Class<?> getSensorClass() {
        return sensorClass;
    }

    public int getPriority() {
        return priority;
    }

    public int hashCode() {
        int result = type;
        result = 31 * result + (int) (startOffset ^ (startOffset >>> 32));
        result = 31 * result + (int) (endOffset ^ (endOffset >>> 32));
        result = 31 * result + (int) (interval ^ (interval >>> 32));
        result = 31 * result + (sensorClass != null ? sensorClass.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (policy != null ? policy.hashCode() : 0);
        result = 31 * result + priority;
        result = 31 * result + maxCount;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (timeoutMillis != null ? timeoutMillis.hashCode() : 0);
        result = 31 * result + (verbose ? 1 : 0);
        result = 31 * result + (debug ? 1 : 0);
        return result;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String toString() {
        return super.toString();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public static class Builder {
        private int type;
        private boolean verbose;
        private long interval;
        private ExtraBundle policy;
        private String label;
        private String tag;
        private long startOffset;
        private long endOffset;
        private int maxCount;
        private int priority;
        private boolean enabled;
        private Long timeoutMillis;
        private Class<?> sensorClass;
        private boolean debug;

        public static int getType(Builder builder) {
            return builder.type;
        }

        public Builder setEndOffset(long endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        public Builder setStartOffset(long startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setSensorClass(Class<?> sensorClass) {
            this.sensorClass = sensorClass;
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setPolicy(ExtraBundle policy) {
            this.policy = policy;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setTimeoutMillis(Long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public CollectionConfig build() {
            return new CollectionConfig(this);
        }

        public static long getEndOffset(Builder builder) {
            return builder.endOffset;
        }

        public static long getStartOffset(Builder builder) {
            return builder.startOffset;
        }

        public static Class getSensorClass(Builder builder) {
            return builder.sensorClass;
        }

        public static long getInterval(Builder builder) {
            return builder.interval;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static ExtraBundle getPolicy(Builder builder) {
            return builder.policy;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static int getMaxCount(Builder builder) {
            return builder.maxCount;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static Long getTimeoutMillis(Builder builder) {
            return builder.timeoutMillis;
        }

        public static boolean isVerbose(Builder builder) {
            return builder.verbose;
        }

        public static boolean isDebug(Builder builder) {
            return builder.debug;
        }
    }
}
