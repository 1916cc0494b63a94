package com.alvotia.core;

public interface ServiceLocator extends ComponentProvider {
    Storage getStorage();

    StateStore getStateStore();

    AppState getEventBus();

    ConfigHolder getConfigStore();

    Controller getAccountStore();

    LocalStore getLocalStore();

    KeyValueStore getCrashReporter();

    RequestBuilder getRequestBuilder();

    CounterStore getTaskRunner();

    ConsentManager getSettings();

    Initializable getLocationProvider();

    ActivityListener getClock();

    ResultProvider getScheduler();

    Config getPreferences();

    Task getLifecycle();

    AppInfo getAppInfo();

    HistoryProvider getSignalCollector();

    DeviceCapabilities getWorkManager();

    SensorHub getSensorHub();

    ProviderSource getNetworkMonitor();

    Permissions getPermissions();

    Verifier getVerifier();

    AppLifecycle getNotifier();

    EventSink getAuthenticator();

    ProcessInfoSource getNetworkState();

    ProcessInfoReader getLogger();

    AddressLookup getClient();

    Session getSensorManager();

    LocationObserver getFeatureFlags();

    Logger getCache();

    DataStore getIdentifiers();

    ConnectionListener getHttpClient();

    DataStore getUserStore();

    Tracker getTelemetry();

    Analytics getAnalytics();

    TaskController getSession();
}
