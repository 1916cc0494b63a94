package com.alvotia.core;

public interface ServiceLocator extends Service2 {
    SessionInfo getStorage();

    StateStore getStateStore();

    AppState2 getEventBus();

    ConfigHolder getConfigStore();

    Controller getAccountStore();

    LocalStore getLocalStore();

    KeyValueStore getCrashReporter();

    SensorState getRequestBuilder();

    CounterStore getTaskRunner();

    ConsentManager getSettings();

    Initializable getLocationProvider();

    ActivityListener getClock();

    ResultProvider getScheduler();

    Config getPreferences();

    Task getLifecycle();

    ConfigInfo getAppInfo();

    HistoryProvider getSignalCollector();

    DeviceCapabilities getWorkManager();

    Delegate getSensorHub();

    ProviderSource getNetworkMonitor();

    SessionConfig getPermissions();

    BuildInfo getVerifier();

    Lifecycle2 getNotifier();

    EventSink getAuthenticator();

    ProcessInfoSource getNetworkState();

    ProcessInfoReader getLogger();

    AddressLookup getClient();

    Session getSensorManager();

    LocationListener2 getFeatureFlags();

    Logger getCache();

    DataStore getIdentifiers();

    ConnectionListener getHttpClient();

    InfoProvider getUserStore();

    Tracker getTelemetry();

    CarrierInfo getAnalytics();

    TaskController getSession();

    LocationCache getLocationCache();

    ProcessMonitor getForegroundMonitor();

    ProcessMonitor getAppForegroundMonitor();
}
