package com.alvotia.core;

/**
 * A geofence or activity transition: its id, when it happened, its type (1 enter, 2 exit, 4
 * dwell), its source, the confidence code and, for activity transitions, the activity code.
 */
public final class TransitionModel {

    private final String id;
    private final Long timestamp;
    private final Integer type;
    private final String source;
    private final int confidence;
    private final Integer activity;

    private TransitionModel(Builder builder) {
        this.id = builder.id;
        this.timestamp = builder.timestamp;
        this.type = builder.type;
        this.source = builder.source;
        this.confidence = builder.confidence;
        this.activity = builder.activity;
    }

    public String getId() {
        return id;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Integer getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public int getConfidence() {
        return confidence;
    }

    public Integer getActivity() {
        return activity;
    }

    public static final class Builder {
        private String id;
        private Long timestamp;
        private Integer type;
        private String source;
        private int confidence;
        private Integer activity;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setType(Integer type) {
            this.type = type;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setConfidence(int confidence) {
            this.confidence = confidence;
            return this;
        }

        public Builder setActivity(Integer activity) {
            this.activity = activity;
            return this;
        }

        public TransitionModel build() {
            return new TransitionModel(this);
        }
    }
}
