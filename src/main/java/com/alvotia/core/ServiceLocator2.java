package com.alvotia.core;

/**
 * Service accessors that fall back to stub proxies when the services are not available.
 */
public class ServiceLocator2 {
    private static final String TAG = ClassTags.tagFor(ServiceLocator2.class);
    private static final String EMPTY_KEY = "";

    public static CarrierInfo getCarrierInfo() {
        try {
            return getContext().getAnalytics();
        } catch (NullPointerException npe) {
            return lookupFallback(CarrierInfo.class);
        }
    }

    public static DataProvider getTrackerState() {
        try {
            return getDelegate().getDataProvider();
        } catch (NullPointerException npe) {
            return lookupFallback(DataProvider.class);
        }
    }

    public static CounterStore getUserInfo() {
        try {
            return getContext().getTaskRunner();
        } catch (NullPointerException npe) {
            return lookupFallback(CounterStore.class);
        }
    }

    public static EventSink getEventInfo() {
        try {
            return getContext().getAuthenticator();
        } catch (NullPointerException npe) {
            return lookupFallback(EventSink.class);
        }
    }

    public static ConfigInfo getConfigInfo() {
        try {
            return getContext().getAppInfo();
        } catch (NullPointerException npe) {
            return lookupFallback(ConfigInfo.class);
        }
    }

    public static ProcessInfoSource getDeviceState() {
        try {
            return getContext().getNetworkState();
        } catch (NullPointerException npe) {
            return lookupFallback(ProcessInfoSource.class);
        }
    }

    public static Task getAppInfo() {
        try {
            return getContext().getLifecycle();
        } catch (NullPointerException npe) {
            return lookupFallback(Task.class);
        }
    }

    public static KeyValueStore getAccountInfo() {
        try {
            return getContext().getCrashReporter();
        } catch (NullPointerException npe) {
            return lookupFallback(KeyValueStore.class);
        }
    }

    public static InfoProvider getSecurityInfo() {
        try {
            return getContext().getUserStore();
        } catch (NullPointerException npe) {
            return lookupFallback(InfoProvider.class);
        }
    }

    public static Session getHardwareInfo() {
        try {
            return getContext().getSensorManager();
        } catch (NullPointerException npe) {
            return lookupFallback(Session.class);
        }
    }

    public static ConnectionListener getDeviceInfo() {
        try {
            return getContext().getHttpClient();
        } catch (NullPointerException npe) {
            return lookupFallback(ConnectionListener.class);
        }
    }

    public static LocationListener2 getSignalInfo() {
        try {
            return getContext().getFeatureFlags();
        } catch (NullPointerException npe) {
            return lookupFallback(LocationListener2.class);
        }
    }

    public static ProviderSource getSensorInfo() {
        try {
            return getContext().getNetworkMonitor();
        } catch (NullPointerException npe) {
            return lookupFallback(ProviderSource.class);
        }
    }

    public static Logger getMetricsInfo() {
        try {
            return getContext().getCache();
        } catch (NullPointerException npe) {
            return lookupFallback(Logger.class);
        }
    }

    public static PreferenceStore2 getLocationState() {
        try {
            return getDelegate().getPreferenceStore();
        } catch (NullPointerException npe) {
            return lookupFallback(PreferenceStore2.class);
        }
    }

    public static StateStore getSessionState() {
        try {
            return getContext().getStateStore();
        } catch (NullPointerException npe) {
            return lookupFallback(StateStore.class);
        }
    }

    public static ResultProvider getPermissionInfo() {
        try {
            return getContext().getScheduler();
        } catch (NullPointerException npe) {
            return lookupFallback(ResultProvider.class);
        }
    }

    public static BuildInfo getBuildInfo() {
        try {
            return getContext().getVerifier();
        } catch (NullPointerException npe) {
            return lookupFallback(BuildInfo.class);
        }
    }

    public static KeyStoreManager getBatteryInfo() {
        try {
            return getDelegate().getKeyStoreManager();
        } catch (NullPointerException npe) {
            return lookupFallback(KeyStoreManager.class);
        }
    }

    public static SessionConfig getSessionConfig() {
        try {
            return getContext().getPermissions();
        } catch (NullPointerException npe) {
            return lookupFallback(SessionConfig.class);
        }
    }

    public static LocationCache getStorage() {
        try {
            return getContext().getLocationCache();
        } catch (NullPointerException npe) {
            return lookupFallback(LocationCache.class);
        }
    }

    public static TaskController getLogInfo() {
        try {
            return getContext().getSession();
        } catch (NullPointerException npe) {
            return lookupFallback(TaskController.class);
        }
    }

    public static ProcessInfoReader getClockInfo() {
        try {
            return getContext().getLogger();
        } catch (NullPointerException npe) {
            return lookupFallback(ProcessInfoReader.class);
        }
    }

    public static DeviceCapabilities getNetworkInfo() {
        try {
            return getContext().getWorkManager();
        } catch (NullPointerException npe) {
            return lookupFallback(DeviceCapabilities.class);
        }
    }

    public static SensorState getSensorState() {
        try {
            return getContext().getRequestBuilder();
        } catch (NullPointerException npe) {
            return lookupFallback(SensorState.class);
        }
    }

    public static ConfigHolder getFeatureFlags() {
        try {
            return getContext().getConfigStore();
        } catch (NullPointerException npe) {
            return lookupFallback(ConfigHolder.class);
        }
    }



    public static ActivityListener getDisplayInfo() {
        try {
            return getContext().getClock();
        } catch (NullPointerException npe) {
            return lookupFallback(ActivityListener.class);
        }
    }

    public static AddressLookup getLocationTimeline() {
        try {
            return getContext().getClient();
        } catch (NullPointerException npe) {
            return lookupFallback(AddressLookup.class);
        }
    }

    public static Controller getLogState() {

        try {
            return getContext().getAccountStore();
        } catch (NullPointerException npe) {
            return lookupFallback(Controller.class);
        }
    }

    public static ProcessMonitor getForegroundStateProvider() {
        try {
            return getContext().getForegroundMonitor();
        } catch (NullPointerException npe) {
            return lookupFallback(ProcessMonitor.class);
        }
    }

    public static ProcessMonitor geAppForegroundState() {
        try {
            return getContext().getAppForegroundMonitor();
        } catch (NullPointerException npe) {
            return lookupFallback(ProcessMonitor.class);
        }
    }

    public static Tracker getTrackerListener() {
        try {
            return getContext().getTelemetry();
        } catch (NullPointerException npe) {
            return lookupFallback(Tracker.class);
        }
    }

    public static AppState2 getNetworkLinkProperties() {
        try {
            return getContext().getEventBus();
        } catch (NullPointerException npe) {
            return lookupFallback(AppState2.class);
        }
    }

    public static Lifecycle2 getCacheInfo() {
        try {
            return getContext().getNotifier();
        } catch (NullPointerException npe) {
            return lookupFallback(Lifecycle2.class);
        }
    }

    private static Delegate getDelegate() throws NullPointerException {
        return getContext().getSensorHub();
    }

    public static SessionInfo getSessionInfo() {
        try {
            return getContext().getStorage();
        } catch (NullPointerException npe) {
            return lookupFallback(SessionInfo.class);
        }
    }

    public static ConsentManager getEventTracker() {
        try {
            return getContext().getSettings();
        } catch (NullPointerException npe) {
            return lookupFallback(ConsentManager.class);
        }
    }

    public static Initializable getPlatformInfo() {
        try {
            return getContext().getLocationProvider();
        } catch (NullPointerException npe) {
            return lookupFallback(Initializable.class);
        }
    }

    private static ServiceLocator getContext() {
        return (ServiceLocator) DependencyProvider.get("");
    }

    public static void setServiceLocator(ServiceLocator sdkContext) {
        DependencyProvider.register("", sdkContext);
    }

    public static void clearContext() {
        DependencyProvider.unregister("");
    }

    private static <T> T lookupFallback(Class<T> interfaceClass) {
        return StubProxyFactory.createStubProxy(interfaceClass, TAG, "");
    }

    public static Config getConfig() {
        try {
            return getContext().getPreferences();
        } catch (NullPointerException npe) {
            return lookupFallback(Config.class);
        }
    }
}
