package com.alvotia.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ConfigManager implements ConfigHolder {
    @RuntimeMarker
    public static final Map<String, ConfigEntry> defaultConfigs = new HashMap<>();
    public static final long DEFAULT_TTL_MILLIS = TimeUnit.HOURS.toMillis(1);
    private final Config settings;
    private SdkConfig activeConfig;
    private SdkConfig cachedConfig;
    public EventSink eventBus;
    private SdkConfig fallbackConfig;
    public Subscription<ConfigEvent> eventReceiver;

    private ConfigManager(ConfigManagerBuilder builder) {
        this.eventBus = ConfigManagerBuilder.getEventBus(builder);
        this.settings = ConfigManagerBuilder.getSettings(builder);
        this.activeConfig = parseActiveConfig(this.settings);
        this.fallbackConfig = parseFallbackConfig(this.settings);
        this.cachedConfig = parseCachedConfig(this.settings);
        this.eventReceiver = new Subscription<>(ExecutorProvider.eventExecutor, ConfigManager.class.getSimpleName(), createEventCallback());
    }

    // Built-in entries used for keys that the remote settings do not define.
    static {
        Boolean enabled = Boolean.TRUE;
        defaultConfigs.put(FeatureKeys.tracking, new ConfigEntry.Builder().setRequired(enabled).setPersistent(enabled).build());
        defaultConfigs.put(FeatureKeys.sessions, new ConfigEntry.Builder().setPersistent(enabled).setShared(enabled).setRequired(enabled).build());
        defaultConfigs.put(FeatureKeys.diagnostics, new ConfigEntry.Builder().setPriority(4).build());
        defaultConfigs.put(FeatureKeys.foreground, new ConfigEntry.Builder().setPersistent(enabled).setPriority(1).setShared(enabled).setRequired(enabled).build());
        defaultConfigs.put(FeatureKeys.background, new ConfigEntry.Builder().setPersistent(enabled).setPriority(1).setShared(enabled).setRequired(enabled).build());
        defaultConfigs.put(FeatureKeys.installs, new ConfigEntry.Builder().setRequired(enabled).setPriority(1).build());
        defaultConfigs.put(FeatureKeys.boots, new ConfigEntry.Builder().setRequired(enabled).setShared(enabled).setPersistent(enabled).setPriority(1).build());
        defaultConfigs.put(CollectorKeys.location, new ConfigEntry.Builder().setRequired(enabled).setPersistent(enabled).build());
        defaultConfigs.put(CollectorKeys.geofences, new ConfigEntry.Builder().setRequired(enabled).setPersistent(enabled).build());
        defaultConfigs.put(CollectorKeys.wifi, new ConfigEntry.Builder().setPersistent(enabled).build());
        defaultConfigs.put(CollectorKeys.bluetooth, new ConfigEntry.Builder().setPersistent(enabled).build());
        defaultConfigs.put(ScanCollector.configKey, new ConfigEntry.Builder().setPriority(1).build());
        defaultConfigs.put(CollectorKeys.activity, new ConfigEntry.Builder().setPriority(2).build());
        defaultConfigs.put(CollectorKeys.battery, new ConfigEntry.Builder().setPriority(2).build());
        defaultConfigs.put(CollectorKeys.network, new ConfigEntry.Builder().setPriority(3).build());
        defaultConfigs.put(CollectorKeys.carrier, new ConfigEntry.Builder().setPriority(3).build());
        defaultConfigs.put(CollectorKeys.sensors, new ConfigEntry.Builder().setPriority(1).build());
        defaultConfigs.put(CollectorKeys.apps, new ConfigEntry.Builder().setRequired(enabled).build());
        defaultConfigs.put(CollectorKeys.visits, new ConfigEntry.Builder().setRequired(enabled).setPersistent(enabled).setShared(enabled).build());
        defaultConfigs.put(CollectorKeys.trips, new ConfigEntry.Builder().setRequired(enabled).setPersistent(enabled).setShared(enabled).build());
    }

    private EventCallback<ConfigEvent> createEventCallback() {
        return new EventCallback<ConfigEvent>() {
            @Override
            public void onEvent(ConfigEvent receivedEvent) {
                ConfigManager.setActiveConfig(ConfigManager.this, ConfigManager.this.parseActiveConfig(ConfigManager.getSettings(ConfigManager.this)));
                ConfigManager.setFallbackConfig(ConfigManager.this, ConfigManager.this.parseFallbackConfig(ConfigManager.getSettings(ConfigManager.this)));
                ConfigManager.setCachedConfig(ConfigManager.this, ConfigManager.this.parseCachedConfig(ConfigManager.getSettings(ConfigManager.this)));
                ConfigManager.publishConfig(ConfigManager.this, ConfigManager.readActiveConfig(ConfigManager.this));
            }
        };
    }

    public static void publishConfig(ConfigManager manager, SdkConfig config) {
        manager.broadcastConfig(config);
    }

    public static SdkConfig setCachedConfig(ConfigManager manager, SdkConfig config) {
        manager.cachedConfig = config;
        return config;
    }

    public static SdkConfig setActiveConfig(ConfigManager manager, SdkConfig config) {
        manager.activeConfig = config;
        return config;
    }

    public static SdkConfig setFallbackConfig(ConfigManager manager, SdkConfig config) {
        manager.fallbackConfig = config;
        return config;
    }

    public static Config getSettings(ConfigManager manager) {
        return manager.settings;
    }

    public static SdkConfig readActiveConfig(ConfigManager manager) {
        return manager.activeConfig;
    }

    @Override
    public SdkConfig getActiveConfig() {
        return this.activeConfig;
    }

    @Override
    public SdkConfig getFallbackConfig() {
        return this.fallbackConfig;
    }

    @Override
    public SdkConfig getCachedConfig() {
        return this.cachedConfig;
    }

    @Override
    public void refresh() {
        broadcastConfig(this.activeConfig);
    }

    @Override
    public void register() {
        this.eventBus.addHandler(ConfigEvent.class, this.eventReceiver);
    }

    private void broadcastConfig(SdkConfig config) {
        ConfigBroadcast configBroadcast = new ConfigBroadcast("common", config);
        this.eventBus.add(configBroadcast);
    }

    public SdkConfig parseFallbackConfig(Config settings) {
        SdkConfig config = new SdkConfig.RemoteConfigBuilder().setTtlMillis(Long.valueOf(clampToMinimum(settings.getLong(StringConstants2.constant098, 86400000)))).setMaxBytes(Long.valueOf(settings.getLong(StringConstants2.constant099, 1048576))).setMaxEntries(Integer.valueOf(settings.getInt(StringConstants2.constant100, 500))).setLogEnabled(Boolean.valueOf(settings.getBoolean(StringConstants2.constant103, true))).setTelemetryEnabled(Boolean.valueOf(settings.getBoolean(StringConstants2.constant102, true))).setBufferBytes(Long.valueOf(settings.getLong(StringConstants2.constant101, 307200))).build();
        return config;
    }

    public SdkConfig parseCachedConfig(Config settings) {
        SdkConfig config = new SdkConfig.RemoteConfigBuilder().setTtlMillis(Long.valueOf(clampToMinimum(settings.getLong(StringConstants2.constant104, 86400000)))).setMaxBytes(Long.valueOf(settings.getLong(StringConstants2.constant105, 1048576))).setMaxEntries(Integer.valueOf(settings.getInt(StringConstants2.constant106, 500))).setLogEnabled(Boolean.valueOf(settings.getBoolean(StringConstants2.constant109, true))).setTelemetryEnabled(Boolean.valueOf(settings.getBoolean(StringConstants2.constant108, true))).setBufferBytes(Long.valueOf(settings.getLong(StringConstants2.constant107, 307200))).setSyncEnabled(Boolean.valueOf(settings.getBoolean(StringConstants2.constant097, true))).build();
        return config;
    }

    public SdkConfig parseActiveConfig(Config settings) {
        SdkConfig config = new SdkConfig.RemoteConfigBuilder().setTtlMillis(Long.valueOf(clampToMinimum(settings.getLong(StringConstants2.constant091, 86400000)))).setMaxBytes(Long.valueOf(settings.getLong(StringConstants2.constant092, 1048576))).setMaxEntries(Integer.valueOf(settings.getInt(StringConstants2.constant093, 500))).setLogEnabled(Boolean.valueOf(settings.getBoolean(StringConstants2.constant096, true))).setTelemetryEnabled(Boolean.valueOf(settings.getBoolean(StringConstants2.constant095, true))).setBufferBytes(Long.valueOf(settings.getLong(StringConstants2.constant094, 307200))).setConfigs(parseRemoteConfigs(settings.getJsonObjectMap(StringConstants2.constant090, new HashMap()))).setSyncEnabled(Boolean.valueOf(settings.getBoolean(StringConstants2.constant097, true))).build();
        return config;
    }

    private static Map<String, ConfigEntry> parseRemoteConfigs(Map<String, JSONObject> jSONObjectConfigs) {
        HashMap<String, ConfigEntry> configs = new HashMap<>();
        for (Map.Entry<String, JSONObject> entry : jSONObjectConfigs.entrySet()) {
            try {
                ConfigEntry configEntry = new ConfigParser(entry.getValue()).parse();
                configs.put(entry.getKey(), configEntry);
            } catch (JsonParseException e) {
            }
        }
        for (Map.Entry<String, ConfigEntry> entry2 : defaultConfigs.entrySet()) {
            if (!configs.containsKey(entry2.getKey())) {
                configs.put(entry2.getKey(), entry2.getValue());
            }
        }
        return configs;
    }

    private static long clampToMinimum(long value) {
        return Math.max(value, DEFAULT_TTL_MILLIS);
    }

    public static class ConfigManagerBuilder {
        private EventSink eventBus;
        private Config settings;

        public static Config getSettings(ConfigManagerBuilder builder) {
            return builder.settings;
        }

        public static EventSink getEventBus(ConfigManagerBuilder builder) {
            return builder.eventBus;
        }

        public ConfigManagerBuilder setEventBus(EventSink eventBus) {
            this.eventBus = eventBus;
            return this;
        }

        public ConfigManagerBuilder setSettings(Config settings) {
            this.settings = settings;
            return this;
        }

        public ConfigManager build() {
            return new ConfigManager(this);
        }
    }
}
