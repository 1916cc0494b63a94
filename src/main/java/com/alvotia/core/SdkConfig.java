package com.alvotia.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's remote settings: how long they live, the event store's limits, logging and telemetry switches,
 * and the per-key rules ({@link ConfigEntry}) that decide how each event key is sent.
 */
public class SdkConfig {
    /**
     * The layer's own server can't be reached from here; uploads go to a stand-in on loopback, at the
     * system property alvotia.api.url when set.
     */
    private static final String LOCAL_ENDPOINT = "http://127.0.0.1:8092/";
    private static final String ENDPOINT_PROPERTY = "alvotia.api.url";

    private final long ttlMillis;
    private final long maxBytes;
    private final int maxEntries;
    private final boolean logEnabled;
    private final boolean telemetryEnabled;
    private final long bufferBytes;
    private final Map<String, ConfigEntry> configs;
    private final boolean syncEnabled;

    public SdkConfig() {
        this(new RemoteConfigBuilder());
    }

    SdkConfig(RemoteConfigBuilder builder) {
        this.ttlMillis = builder.ttlMillis != null ? builder.ttlMillis : 86400000L;
        this.maxBytes = builder.maxBytes != null ? builder.maxBytes : 1048576L;
        this.maxEntries = builder.maxEntries != null ? builder.maxEntries : 500;
        this.logEnabled = builder.logEnabled == null || builder.logEnabled;
        this.telemetryEnabled = builder.telemetryEnabled == null || builder.telemetryEnabled;
        this.bufferBytes = builder.bufferBytes != null ? builder.bufferBytes : 307200L;
        this.configs = builder.configs != null
                ? Collections.unmodifiableMap(new HashMap<>(builder.configs))
                : Collections.<String, ConfigEntry>emptyMap();
        this.syncEnabled = builder.syncEnabled == null || builder.syncEnabled;
    }

    public long getMaxBytes() {
        return maxBytes;
    }

    public int getMaxCount() {
        return maxEntries;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /** Whether events may be uploaded at all. */
    public boolean isEnabled() {
        return telemetryEnabled;
    }

    /** Whether the store trims by priority groups of event types rather than oldest first. */
    public boolean isTypeGroupsEnabled() {
        return !configs.isEmpty();
    }

    public Map<String, ConfigEntry> getEntries() {
        return configs;
    }

    public String getApiEndpoint() {
        return System.getProperty(ENDPOINT_PROPERTY, LOCAL_ENDPOINT);
    }

    public boolean isRequired(String key) {
        ConfigEntry entry = configs.get(key);
        return entry != null ? entry.isRequired() : ConfigEntry.DEFAULT;
    }

    public boolean isOn(String key) {
        ConfigEntry entry = configs.get(key);
        return entry != null ? entry.isPersistent() : ConfigEntry.DEFAULT;
    }

    public boolean isEnabled(String key) {
        return configs.containsKey(key);
    }

    public static class RemoteConfigBuilder {
        private Long ttlMillis;
        private Long maxBytes;
        private Integer maxEntries;
        private Boolean logEnabled;
        private Boolean telemetryEnabled;
        private Long bufferBytes;
        private Map<String, ConfigEntry> configs;
        private Boolean syncEnabled;

        public RemoteConfigBuilder setTtlMillis(Long ttlMillis) {
            this.ttlMillis = ttlMillis;
            return this;
        }

        public RemoteConfigBuilder setMaxBytes(Long maxBytes) {
            this.maxBytes = maxBytes;
            return this;
        }

        public RemoteConfigBuilder setMaxEntries(Integer maxEntries) {
            this.maxEntries = maxEntries;
            return this;
        }

        public RemoteConfigBuilder setLogEnabled(Boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public RemoteConfigBuilder setTelemetryEnabled(Boolean telemetryEnabled) {
            this.telemetryEnabled = telemetryEnabled;
            return this;
        }

        public RemoteConfigBuilder setBufferBytes(Long bufferBytes) {
            this.bufferBytes = bufferBytes;
            return this;
        }

        public RemoteConfigBuilder setConfigs(Map<String, ConfigEntry> configs) {
            this.configs = configs;
            return this;
        }

        public RemoteConfigBuilder setSyncEnabled(Boolean syncEnabled) {
            this.syncEnabled = syncEnabled;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
