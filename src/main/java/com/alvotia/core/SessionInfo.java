package com.alvotia.core;

public class SessionInfo {
    private final int type;
    private final String id;
    private final String label;
    private final long startTime;
    private final long endTime;
    private final boolean enabled;

    public static SessionInfoBuilder builder() {
        return new SessionInfoBuilder();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SessionInfo that = (SessionInfo) o;

        if (type != that.type) return false;
        if (startTime != that.startTime) return false;
        if (endTime != that.endTime) return false;
        if (enabled != that.enabled) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public int getType() {
        return type;
    }

    private SessionInfo(SessionInfoBuilder builder) {
        this.type = SessionInfoBuilder.getType(builder);
        this.id = SessionInfoBuilder.getId(builder);
        this.label = SessionInfoBuilder.getLabel(builder);
        this.startTime = SessionInfoBuilder.getStartTime(builder);
        this.endTime = SessionInfoBuilder.getEndTime(builder);
        this.enabled = SessionInfoBuilder.isEnabled(builder);
    }

    public static class SessionInfoBuilder {
        private int type;
        private String label;
        private String id;
        private long endTime;
        private long startTime;
        private boolean enabled;

        public static long getStartTime(SessionInfoBuilder builder) {
            return builder.startTime;
        }

        public static String getLabel(SessionInfoBuilder builder) {
            return builder.label;
        }

        public static int getType(SessionInfoBuilder builder) {
            return builder.type;
        }

        public static boolean isEnabled(SessionInfoBuilder builder) {
            return builder.enabled;
        }

        public static String getId(SessionInfoBuilder builder) {
            return builder.id;
        }

        public static long getEndTime(SessionInfoBuilder builder) {
            return builder.endTime;
        }

        private SessionInfoBuilder() {
        }

        public SessionInfoBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public SessionInfoBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public SessionInfoBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public SessionInfoBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public SessionInfoBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public SessionInfoBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SessionInfo build() {
            return new SessionInfo(this);
        }
    }
}
