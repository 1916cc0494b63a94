package com.alvotia.core;

public class EventRecord3 {
    private final Long eventId;
    private final Long timestamp;
    private final String eventName;
    private final String packageName;
    private final Long startTime;
    private final Long endTime;
    private final Long duration;
    private final String source;
    private final String version;
    private final String label;
    private final InstallSource installSource;
    private final Integer code;

    private EventRecord3(EventRecordBuilder eventRecordBuilder) {
        this.eventId = EventRecordBuilder.getEventId(eventRecordBuilder);
        this.timestamp = EventRecordBuilder.getTimestamp(eventRecordBuilder);
        this.eventName = EventRecordBuilder.getEventName(eventRecordBuilder);
        this.packageName = EventRecordBuilder.getPackageName(eventRecordBuilder);
        this.startTime = EventRecordBuilder.getStartTime(eventRecordBuilder);
        this.endTime = EventRecordBuilder.getEndTime(eventRecordBuilder);
        this.duration = EventRecordBuilder.getDuration(eventRecordBuilder);
        this.source = EventRecordBuilder.getSource(eventRecordBuilder);
        this.version = EventRecordBuilder.getVersion(eventRecordBuilder);
        this.label = EventRecordBuilder.getLabel(eventRecordBuilder);
        this.installSource = EventRecordBuilder.getInstallSource(eventRecordBuilder);
        this.code = EventRecordBuilder.getCode(eventRecordBuilder);
    }

    public Long getEventId() {
        return eventId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getDuration() {
        return duration;
    }

    public String getSource() {
        return source;
    }

    public String getVersion() {
        return version;
    }

    public String getLabel() {
        return label;
    }

    public InstallSource getInstallSource() {
        return installSource;
    }

    public Integer getCode() {
        return code;
    }

    public static class EventRecordBuilder {
        private Long timestamp;
        private String eventName;
        private Long eventId;
        private String packageName;
        private Long startTime;
        private Long endTime;
        private Long duration;
        private String source;
        private String version;
        private String label;
        private InstallSource installSource;
        private Integer code;

        public EventRecordBuilder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public EventRecordBuilder eventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public EventRecordBuilder eventId(Long eventId) {
            this.eventId = eventId;
            return this;
        }

        public EventRecordBuilder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public EventRecordBuilder startTime(Long startTime) {
            this.startTime = startTime;
            return this;
        }

        public EventRecordBuilder endTime(Long endTime) {
            this.endTime = endTime;
            return this;
        }

        public EventRecordBuilder duration(Long duration) {
            this.duration = duration;
            return this;
        }

        public EventRecordBuilder source(String source) {
            this.source = source;
            return this;
        }

        public EventRecordBuilder version(String version) {
            this.version = version;
            return this;
        }

        public EventRecordBuilder label(String label) {
            this.label = label;
            return this;
        }

        public EventRecordBuilder installSource(InstallSource installSource) {
            this.installSource = installSource;
            return this;
        }

        public EventRecordBuilder code(Integer code) {
            this.code = code;
            return this;
        }

        public EventRecord3 build() {
            return new EventRecord3(this);
        }

        static Long getEventId(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.eventId;
        }

        static Long getTimestamp(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.timestamp;
        }

        static String getEventName(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.eventName;
        }

        static String getPackageName(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.packageName;
        }

        static Long getStartTime(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.startTime;
        }

        static Long getEndTime(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.endTime;
        }

        static Long getDuration(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.duration;
        }

        static String getSource(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.source;
        }

        static String getVersion(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.version;
        }

        static String getLabel(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.label;
        }

        static InstallSource getInstallSource(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.installSource;
        }

        static Integer getCode(EventRecordBuilder eventRecordBuilder) {
            return eventRecordBuilder.code;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventRecord3 that = (EventRecord3) o;

        if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null) return false;
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
            return false;
        if (eventName != null ? !eventName.equals(that.eventName) : that.eventName != null)
            return false;
        if (packageName != null ? !packageName.equals(that.packageName) : that.packageName != null)
            return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
        if (duration != null ? !duration.equals(that.duration) : that.duration != null)
            return false;
        if (source != null ? !source.equals(that.source) : that.source != null) return false;
        if (version != null ? !version.equals(that.version) : that.version != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (installSource != null ? !installSource.equals(that.installSource) : that.installSource != null)
            return false;
        return code != null ? code.equals(that.code) : that.code == null;
    }

    @Override
    public int hashCode() {
        int result = eventId != null ? eventId.hashCode() : 0;
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (eventName != null ? eventName.hashCode() : 0);
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (installSource != null ? installSource.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
