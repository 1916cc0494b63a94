package com.alvotia.core;

public class Attribute {
    private final String id;
    private final long start;
    private final long end;
    private final String value;
    private final String key;
    private final EventBatch4 fingerprint;
    private final ScanBatch scanBatch;
    private final LocationData appInfo;
    private final LocationData locationData;
    private final BatchConfig activity;
    private final AccuracyInfo accuracyInfo;
    private final WifiScan wifiScan;

    Attribute(Builder builder) {
        this.id = builder.id;
        this.start = builder.start;
        this.end = builder.end;
        this.value = builder.value;
        this.key = builder.key;
        this.fingerprint = builder.fingerprint;
        this.scanBatch = builder.scanBatch;
        this.appInfo = builder.appInfo;
        this.locationData = builder.locationData;
        this.activity = builder.activity;
        this.accuracyInfo = builder.accuracyInfo;
        this.wifiScan = builder.wifiScan;
    }

    public String getId() {
        return this.id;
    }

    public String getSessionId() {
        return this.id;
    }

    public long getStart() {
        return this.start;
    }

    public long getStartTime() {
        return this.start;
    }

    public long getEnd() {
        return this.end;
    }

    public long getEndTime() {
        return this.end;
    }

    public String getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }

    public EventBatch4 getFingerprint() {
        return this.fingerprint;
    }

    public ScanBatch getNetwork() {
        return this.scanBatch;
    }

    public ScanBatch getBatch() {
        return this.scanBatch;
    }

    public LocationData getAppInfo() {
        return this.appInfo;
    }

    public LocationData getLocationData() {
        return this.locationData != null ? this.locationData : this.appInfo;
    }

    public BatchConfig getActivity() {
        return this.activity;
    }

    public BatchConfig getBatchConfig() {
        return this.activity;
    }

    public boolean hasAccuracyInfo() {
        return this.accuracyInfo != null;
    }

    public AccuracyInfo getAccuracyInfo() {
        return this.accuracyInfo;
    }

    public boolean isValid() {
        return this.id != null && this.start <= this.end;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Attribute)) {
            return false;
        }
        Attribute other = (Attribute) o;
        return this.start == other.start && this.end == other.end
                && java.util.Objects.equals(this.id, other.id)
                && java.util.Objects.equals(this.value, other.value)
                && java.util.Objects.equals(this.key, other.key)
                && java.util.Objects.equals(this.activity, other.activity);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.id, this.start, this.end, this.value, this.key);
    }

    public static class Builder {
        private String id;
        private long start;
        private long end;
        private String value;
        private String key;
        private EventBatch4 fingerprint;
        private ScanBatch scanBatch;
        private LocationData appInfo;
        private LocationData locationData;
        private BatchConfig activity;
        private AccuracyInfo accuracyInfo;
        private WifiScan wifiScan;

        public Builder() {
        }

        Builder(Attribute a) {
            this.id = a.id;
            this.start = a.start;
            this.end = a.end;
            this.value = a.value;
            this.key = a.key;
            this.fingerprint = a.fingerprint;
            this.scanBatch = a.scanBatch;
            this.appInfo = a.appInfo;
            this.locationData = a.locationData;
            this.activity = a.activity;
            this.accuracyInfo = a.accuracyInfo;
            this.wifiScan = a.wifiScan;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.id = sessionId;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.start = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.end = endTime;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setFingerprint(EventBatch4 fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        public Builder setNetwork(ScanBatch network) {
            this.scanBatch = network;
            return this;
        }

        public Builder setActivity(BatchConfig activity) {
            this.activity = activity;
            return this;
        }

        public Attribute build() {
            return new Attribute(this);
        }
    }
}
