package com.alvotia.core;

/**
 * One recorded exit of the app's process: why and when it ended, its memory use and the start of
 * its main thread's trace.
 */
public class ProcessExitRecord {

    private final String description;
    private final String processName;
    private final long pss;
    private final long rss;
    private final int reason;
    private final int status;
    private final long timestamp;
    private final String trace;

    private ProcessExitRecord(Builder builder) {
        this.description = builder.description;
        this.processName = builder.processName;
        this.pss = builder.pss;
        this.rss = builder.rss;
        this.reason = builder.reason;
        this.status = builder.status;
        this.timestamp = builder.timestamp;
        this.trace = builder.trace;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getDescription() {
        return description;
    }

    public String getProcessName() {
        return processName;
    }

    public long getPss() {
        return pss;
    }

    public long getRss() {
        return rss;
    }

    public int getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTrace() {
        return trace;
    }

    public static class Builder {
        private String description;
        private String processName;
        private long pss;
        private long rss;
        private int reason;
        private int status;
        private long timestamp;
        private String trace;

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setProcessName(String processName) {
            this.processName = processName;
            return this;
        }

        public Builder setPss(long pss) {
            this.pss = pss;
            return this;
        }

        public Builder setRss(long rss) {
            this.rss = rss;
            return this;
        }

        public Builder setReason(int reason) {
            this.reason = reason;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setTrace(String trace) {
            this.trace = trace;
            return this;
        }

        public ProcessExitRecord build() {
            return new ProcessExitRecord(this);
        }
    }
}
