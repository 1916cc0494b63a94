package com.alvotia.core;

/**
 * The description of one scheduled request of the layer (the request job and its retry job): names, tags,
 * paths, intervals, retry limits. Built with {@link Builder}; the request factories fill the fields they use.
 */
public class Settings2 {
    private final String name;
    private final String tag;
    private final String mode;
    private final String retryName;
    private final String retryTag;
    private final String retryMode;
    private final String endpoint;
    private final String requestPath;
    private final String retryPath;
    private final String configPath;
    private final String uploadPath;
    private final long intervalMs;
    private final long retryIntervalMs;
    private final long timeoutMs;
    private final long cacheAgeMs;
    private final int maxAttempts;
    private final boolean enabled;
    private final boolean persistent;

    private Settings2(Builder builder) {
        name = builder.name;
        tag = builder.tag;
        mode = builder.mode;
        retryName = builder.retryName;
        retryTag = builder.retryTag;
        retryMode = builder.retryMode;
        endpoint = builder.endpoint;
        requestPath = builder.requestPath;
        retryPath = builder.retryPath;
        configPath = builder.configPath;
        uploadPath = builder.uploadPath;
        intervalMs = builder.intervalMs;
        retryIntervalMs = builder.retryIntervalMs;
        timeoutMs = builder.timeoutMs;
        cacheAgeMs = builder.cacheAgeMs;
        maxAttempts = builder.maxAttempts;
        enabled = builder.enabled;
        persistent = builder.persistent;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getMode() {
        return mode;
    }

    public String getRetryMode() {
        return retryMode;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getRequestPath() {
        return requestPath;
    }

    public String getRetryPath() {
        return retryPath;
    }

    public String getConfigPath() {
        return configPath;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public static class Builder {
        private String name;
        private String tag;
        private String mode;
        private String retryName;
        private String retryTag;
        private String retryMode;
        private String endpoint;
        private String requestPath;
        private String retryPath;
        private String configPath;
        private String uploadPath;
        private long intervalMs;
        private long retryIntervalMs;
        private long timeoutMs;
        private long cacheAgeMs;
        private int maxAttempts;
        private boolean enabled;
        private boolean persistent;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMode(String mode) {
            this.mode = mode;
            return this;
        }

        public Builder setRetryTag(String retryTag) {
            this.retryTag = retryTag;
            return this;
        }

        public Builder setIntervalMs(long intervalMs) {
            this.intervalMs = intervalMs;
            return this;
        }

        public Builder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.maxAttempts = retryCount;
            return this;
        }

        public Builder setDelayMs(long delayMs) {
            this.retryIntervalMs = delayMs;
            return this;
        }

        public Builder setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        public Builder setRequestPath(String requestPath) {
            this.requestPath = requestPath;
            return this;
        }

        public Builder setRequestLabel(String requestLabel) {
            this.tag = requestLabel;
            return this;
        }

        public Builder setRetryPath(String retryPath) {
            this.retryPath = retryPath;
            return this;
        }

        public Builder setRetryLabel(String retryLabel) {
            this.retryTag = retryLabel;
            return this;
        }

        public Builder setConfigPath(String configPath) {
            this.configPath = configPath;
            return this;
        }

        public Builder setUploadPath(String uploadPath) {
            this.uploadPath = uploadPath;
            return this;
        }

        public Builder setCacheAge(long cacheAgeMs) {
            this.cacheAgeMs = cacheAgeMs;
            return this;
        }

        public Builder setMaxAttempts(int maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        public Builder setRefreshIntervalMs(long refreshIntervalMs) {
            this.intervalMs = refreshIntervalMs;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder requestId(String requestId) {
            this.name = requestId;
            return this;
        }

        public Builder requestName(String requestName) {
            this.tag = requestName;
            return this;
        }

        public Builder requestKey(String requestKey) {
            this.mode = requestKey;
            return this;
        }

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder requestInterval(long requestInterval) {
            this.intervalMs = requestInterval;
            return this;
        }

        public Builder retryId(String retryId) {
            this.retryName = retryId;
            return this;
        }

        public Builder retryName(String retryName) {
            this.retryTag = retryName;
            return this;
        }

        public Builder retryKey(String retryKey) {
            this.retryMode = retryKey;
            return this;
        }

        public Builder maxRetries(int maxRetries) {
            this.maxAttempts = maxRetries;
            return this;
        }

        public Builder retryInterval(long retryInterval) {
            this.retryIntervalMs = retryInterval;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Settings2 build() {
            return new Settings2(this);
        }
    }
}
