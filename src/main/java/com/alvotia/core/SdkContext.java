package com.alvotia.core;

/**
 * The layer's service context, registered with ServiceLocator2 by the common module's initializer. It
 * hands out the services that module starts (the event sink, the session manager as the app state); every
 * other service is the same stand-in that ServiceLocator2 gives while no context is registered.
 */
public class SdkContext implements ServiceLocator {
    private static final String TAG = ClassTags.tagFor(SdkContext.class);

    private final EventSink eventSink;
    private final AppState2 appState;

    public SdkContext(EventSink eventSink, AppState2 appState) {
        this.eventSink = eventSink;
        this.appState = appState;
    }

    private static <T> T standIn(Class<T> type) {
        return StubProxyFactory.createStubProxy(type, TAG, "");
    }

    @Override
    public SessionInfo getStorage() {
        return standIn(SessionInfo.class);
    }

    @Override
    public StateStore getStateStore() {
        return standIn(StateStore.class);
    }

    @Override
    public AppState2 getEventBus() {
        return appState;
    }

    @Override
    public ConfigHolder getConfigStore() {
        return standIn(ConfigHolder.class);
    }

    @Override
    public Controller getAccountStore() {
        return standIn(Controller.class);
    }

    @Override
    public LocalStore getLocalStore() {
        return standIn(LocalStore.class);
    }

    @Override
    public KeyValueStore getCrashReporter() {
        return standIn(KeyValueStore.class);
    }

    @Override
    public SensorState getRequestBuilder() {
        return standIn(SensorState.class);
    }

    @Override
    public CounterStore getTaskRunner() {
        return standIn(CounterStore.class);
    }

    @Override
    public ConsentManager getSettings() {
        return standIn(ConsentManager.class);
    }

    @Override
    public Initializable getLocationProvider() {
        return standIn(Initializable.class);
    }

    @Override
    public ActivityListener getClock() {
        return standIn(ActivityListener.class);
    }

    @Override
    public ResultProvider getScheduler() {
        return standIn(ResultProvider.class);
    }

    @Override
    public Config getPreferences() {
        return standIn(Config.class);
    }

    @Override
    public Task getLifecycle() {
        return standIn(Task.class);
    }

    @Override
    public ConfigInfo getAppInfo() {
        return standIn(ConfigInfo.class);
    }

    @Override
    public HistoryProvider getSignalCollector() {
        return standIn(HistoryProvider.class);
    }

    @Override
    public DeviceCapabilities getWorkManager() {
        return standIn(DeviceCapabilities.class);
    }

    @Override
    public Delegate getSensorHub() {
        return standIn(Delegate.class);
    }

    @Override
    public ProviderSource getNetworkMonitor() {
        return standIn(ProviderSource.class);
    }

    @Override
    public SessionConfig getPermissions() {
        return standIn(SessionConfig.class);
    }

    @Override
    public BuildInfo getVerifier() {
        return standIn(BuildInfo.class);
    }

    @Override
    public Lifecycle2 getNotifier() {
        return standIn(Lifecycle2.class);
    }

    @Override
    public EventSink getAuthenticator() {
        return eventSink;
    }

    @Override
    public ProcessInfoSource getNetworkState() {
        return standIn(ProcessInfoSource.class);
    }

    @Override
    public ProcessInfoReader getLogger() {
        return standIn(ProcessInfoReader.class);
    }

    @Override
    public AddressLookup getClient() {
        return standIn(AddressLookup.class);
    }

    @Override
    public Session getSensorManager() {
        return standIn(Session.class);
    }

    @Override
    public LocationListener2 getFeatureFlags() {
        return standIn(LocationListener2.class);
    }

    @Override
    public Logger getCache() {
        return standIn(Logger.class);
    }

    @Override
    public DataStore getIdentifiers() {
        return standIn(DataStore.class);
    }

    @Override
    public ConnectionListener getHttpClient() {
        return standIn(ConnectionListener.class);
    }

    @Override
    public InfoProvider getUserStore() {
        return standIn(InfoProvider.class);
    }

    @Override
    public Tracker getTelemetry() {
        return standIn(Tracker.class);
    }

    @Override
    public CarrierInfo getAnalytics() {
        return standIn(CarrierInfo.class);
    }

    @Override
    public TaskController getSession() {
        return standIn(TaskController.class);
    }

    @Override
    public LocationCache getLocationCache() {
        return standIn(LocationCache.class);
    }

    @Override
    public ProcessMonitor getForegroundMonitor() {
        return standIn(ProcessMonitor.class);
    }

    @Override
    public ProcessMonitor getAppForegroundMonitor() {
        return standIn(ProcessMonitor.class);
    }

}
