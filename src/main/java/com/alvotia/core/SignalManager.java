/*
 * Wires two event-upload pipelines, a primary and a backup. Each has its own SdkConfig,
 * ClientInfo, session and transport, and they share one record store, HTTP sender and priority
 * groups. Incoming ClientSettings events are buffered while the manager is disabled. It becomes
 * enabled either when the delayed task scheduled by start fires after ten seconds or when a
 * ConfigBroadcast brings non-null rules; then the buffer is flushed through dispatch. dispatch
 * uses the current rules to drop each event, or to send it to one uploader as a realtime or bulk
 * record. The subscriptions are registered with eventSink, and both uploaders started, in stop.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class SignalManager implements TaskController, Thread.UncaughtExceptionHandler {

    private static final String TAG = ClassTags.tagFor(SignalManager.class);
    /**
     * How long start waits, through delayedScheduler, before buffered events are flushed without a
     * config broadcast.
     */
    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Flow name passed to eventSink.getFlow, eventSink.schedule and every Subscription, so all
     * work of this class runs under the same name.
     */
    private static final String SIMPLE_NAME = "KZ";

    private final AppState2 appState;
    private final AuthProvider authProvider;
    private final SensorListener sensorListener;
    public EventsApiClient backupEventsClient;
    public RecordStore recordStore;
    public EventsApiClient eventsClient;
    private final RequestContext requestContext;
    private final DataProvider dataProvider;
    private final ErrorReporter logger;
    private final EventSink eventSink;
    public Subscription<FlagValue> appStateSub;
    public Subscription<ClientSettings> clientSettingsSub;
    public Subscription<ConfigBroadcast> configSub;
    private final ConsentManager consentManager;
    private final DelayedTaskScheduler delayedScheduler;
    private final Tracker tracker;
    private final CounterStore counterStore;
    private final ProviderSource providerSource;
    /**
     * ClientSettings received while enabled is false; flushPending dispatches them in arrival
     * order and then clears the list.
     */
    private final List<ClientSettings> pendingEvents;
    private final Config config;
    /**
     * Rule keys grouped by ascending priority. The list is rebuilt in place (clear then addAll),
     * so it stays the same object that initComponents handed to both sessions.
     */
    private final List<List<String>> eventGroups;
    public EventUploader uploader;
    public EventUploader backupUploader;
    public EventFactory eventFactory;
    /**
     * False until the timeout callback or the first config broadcast with non-null rules; decides
     * whether clientSettingsSub dispatches or buffers.
     */
    private boolean enabled;
    /**
     * Current rules, possibly null; every change must go through setRules so that eventGroups
     * stays in step.
     */
    private SdkConfig rules;

    public static String getTag() {
        return TAG;
    }

    public static long getTimeoutMillis() {
        return TIMEOUT_MS;
    }

    /**
     * This instance is passed as the exception handler to both sessions and both API clients;
     * failures are only logged on the main executor.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        this.logger.log(TAG, throwable, ExecutorProvider.MAIN_EXECUTOR);
    }

    private SignalManager(CollectorBuilder builder) {
        logger = CollectorBuilder.getLogger(builder);
        counterStore = CollectorBuilder.getCounterStore(builder);
        tracker = CollectorBuilder.getTracker(builder);
        eventSink = CollectorBuilder.getEventSink(builder);
        consentManager = CollectorBuilder.getConsentManager(builder);
        providerSource = CollectorBuilder.getProviderSource(builder);
        dataProvider = CollectorBuilder.getDataProvider(builder);
        config = CollectorBuilder.getConfig(builder);
        appState = CollectorBuilder.getAppState(builder);
        eventFactory = new EventFactory();
        enabled = false;
        // Timeout path: marks the manager enabled and flushes the buffer. Throwables are logged
        // and not rethrown, so a failing flush still leaves enabled true.
        delayedScheduler = new DelayedTaskScheduler(eventSink.getFlow(SIMPLE_NAME), new TaskCallback() {
            @Override
            public void execute() {
                try {
                    enabled = true;
                    flushPending();
                } catch (Throwable e) {
                    logger.log(getTag(), e, ExecutorProvider.MAIN_EXECUTOR);
                }
            }
        });
        pendingEvents = new ArrayList();
        sensorListener = new SensorListener() {
            @Override
            public void onSensorData(Context context, SensorSnapshot snapshot) {
                SensorEvent event = new SensorEvent(snapshot);
                eventSink.add(event);
            }
        };
        requestContext = new RequestContext();
        TaskExecutor fixedExecutor = ExecutorProvider.MAIN_EXECUTOR;
        authProvider = new AuthProviderImpl(logger, fixedExecutor, TAG);
        // Events arriving before enablement are queued, not dropped; they are sent later by
        // flushPending.
        clientSettingsSub = new Subscription<>(fixedExecutor, SIMPLE_NAME, new EventCallback<ClientSettings>() {
            @Override
            public void onEvent(ClientSettings clientSettings) {
                if (enabled) {
                    dispatch(clientSettings);
                } else {
                    pendingEvents.add(clientSettings);
                }
            }
        });
        // When the flag is off, the enabled keys of both uploaders are recomputed. In every case
        // the shared record store's headers are rebuilt from the current environment.
        appStateSub = new Subscription<>(fixedExecutor, SIMPLE_NAME, new EventCallback<FlagValue>() {
            @Override
            public void onEvent(FlagValue flagValue) {
                if (!flagValue.isEnabled()) {
                    refreshQueues();
                }
                fillHeaders(recordStore);
            }
        });
        // Each broadcast replaces the rules and rebuilds the groups. Only the first one with
        // non-null rules while still disabled cancels the pending timeout and flushes early; here
        // enabled is set after the flush, not before it.
        configSub = new Subscription<>(fixedExecutor, SIMPLE_NAME, new EventCallback<ConfigBroadcast>() {
            @Override
            public void onEvent(ConfigBroadcast broadcast) {
                setRules(broadcast.getRules());
                if (rules != null && !enabled) {
                    delayedScheduler.cancelTask();
                    flushPending();
                    SignalManager.this.enabled = true;
                }
            }
        });
        eventGroups = new ArrayList();
        // Loads the initial rules before initComponents, so eventGroups is already filled when the
        // sessions receive it.
        setRules(CollectorBuilder.getConfigHolder(builder).getSdkConfig());
        initComponents(builder);
    }

    /**
     * Skipped entirely when MAIN_EXECUTOR is unavailable. The bulk queues of both uploaders are
     * flushed, but only the backup uploader's realtime queue.
     */
    private void drainQueues() {
        if (ExecutorProvider.MAIN_EXECUTOR.isAvailable()) {
            uploader.flushQueue();
            backupUploader.flushQueue();
            backupUploader.flushRealtime();
        }
    }

    /**
     * Returns the live buffer itself, so changes made by the caller affect what flushPending later
     * sends.
     */
    public static List getPendingList(SignalManager manager) {
        return manager.pendingEvents;
    }

    @Override
    public SensorListener getState() {
        return this.sensorListener;
    }

    @Override
    public void stop() {
        eventSink.addHandler(ClientSettings.class, clientSettingsSub);
        eventSink.addHandler(FlagValue.class, appStateSub);
        eventSink.addHandler(ConfigBroadcast.class, configSub);
        uploader.start();
        backupUploader.start();
    }

    /**
     * Null rules give no keys. A null entry counts as ConfigEntry.DEFAULT.
     */
    public List<String> getEnabledKeys() {
        ArrayList arrayList = new ArrayList();
        if (rules == null) {
            return arrayList;
        }
        for (Map.Entry<String, ConfigEntry> entry : rules.getEntries().entrySet()) {
            ConfigEntry configEntry = entry.getValue();
            // A key is kept when its entry is required; the result follows the iteration order of
            // rules.getEntries().
            if (configEntry != null ? configEntry.isRequired() : ConfigEntry.DEFAULT) {
                arrayList.add(entry.getKey());
            }
        }
        return arrayList;
    }

    @Override
    public synchronized void start() {
        TaskExecutor fixedExecutor = ExecutorProvider.MAIN_EXECUTOR;
        if (fixedExecutor.isAvailable()) {
            eventSink.schedule(SIMPLE_NAME, fixedExecutor, new Runnable() {
                @Override
                public void run() {
                    delayedScheduler.scheduleIn(getTimeoutMillis());
                    if (!consentManager.isPending()) {
                        refreshQueues();
                    }
                }
            });
        }
    }

    @Override
    public void send(final ClientSettings clientSettings, final RequestCallback callback) {
        sendWithOptions(clientSettings, new RequestOptions.Builder().setCompressed(true).setListener(new DeliveryListener() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onEvent(Failure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }).build(), callback);
    }

    @Override
    public void sendWithOptions(final ClientSettings clientSettings, final RequestOptions options, final RequestCallback callback) {
        // Runs on the background executor and bypasses the rules. It always sends to the backup
        // uploader's realtime queue, uses counterStore's value as the timestamp and uses 1 as the
        // group index. Throwables go to the callback, and are logged only when Failure.isLoggable
        // allows.
        eventSink.schedule(SIMPLE_NAME, ExecutorProvider.BACKGROUND_EXECUTOR, new Runnable() {
            @Override
            public void run() {
                try {
                    EventPayload payload = eventFactory.create(counterStore.getValue(), clientSettings.getAttributes(), clientSettings.getClientKey(), 1);
                    backupUploader.enqueueRealtime(payload, options);
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onFailure(new Failure(e));
                    }
                    if (Failure.isLoggable(e)) {
                        logger.log(TAG, e, ExecutorProvider.MAIN_EXECUTOR);
                    }
                }
            }
        });
    }

    /**
     * Sends one event according to the current rules. Nothing is scheduled when MAIN_EXECUTOR is
     * unavailable, and such an event is not buffered again.
     */
    public void dispatch(final ClientSettings clientSettings) {
        TaskExecutor fixedExecutor = ExecutorProvider.MAIN_EXECUTOR;
        if (fixedExecutor.isAvailable()) {
            eventSink.schedule(SIMPLE_NAME, fixedExecutor, new Runnable() {
                @Override
                public void run() {
                    String clientKey = clientSettings.getClientKey();
                    SdkConfig activeRules;
                    if (rules != null) {
                        activeRules = rules;
                    } else {
                        // With no rules yet, a fresh SdkConfig supplies the per-key answers.
                        activeRules = new SdkConfig();
                    }
                    // The event goes on when the rule set's flag is off, or when this key is
                    // required; otherwise it is silently dropped.
                    if (!activeRules.isEnabledFlag() || activeRules.isRequired(clientKey)) {
                        boolean on = activeRules.isOn(clientKey);
                        boolean isRealtime = activeRules.isRealtime(clientKey);
                        boolean isEnabled = activeRules.isEnabled(clientKey);
                        // When consent is not pending, only keys the rules mark as realtime are
                        // sent.
                        if (!consentManager.isPending() && !isRealtime) {
                            return;
                        }
                        // The timestamp attribute must be a Long if present; when it is absent,
                        // counterStore's current value is used.
                        Long attribute = (Long) clientSettings.getAttributes().get(ResourceKeys.TIMESTAMP);
                        long value = attribute == null ? counterStore.getValue() : attribute.longValue();
                        // Lower group indexes mean lower priority values; a key in no group gets
                        // Integer.MAX_VALUE from indexOfGroup.
                        EventPayload payload = eventFactory.create(Long.valueOf(value), clientSettings.getAttributes(), clientKey, indexOfGroup(clientKey));
                        // Keys enabled in the rules go to the backup uploader, with a listener
                        // that logs the request or error id of retried events; all other keys go
                        // to the primary uploader with no listener.
                        if (isEnabled) {
                            sendRecord(backupUploader, payload, on, isRealtime, new DeliveryListener() {
                                @Override
                                public void onStart() {
                                    if (clientSettings.isRetry() && clientSettings.getRequestId() != null) {
                                        Logger2.info(clientSettings.getRequestId());
                                    }
                                }

                                @Override
                                public void onEvent(Failure failure) {
                                    if (clientSettings.isRetry() && clientSettings.getErrorId() != null) {
                                        Logger2.error(clientSettings.getErrorId());
                                    }
                                }
                            });
                        } else {
                            sendRecord(uploader, payload, on, isRealtime, null);
                        }
                    }
                }
            });
        }
    }

    /**
     * realtime selects the realtime queue over the bulk queue, compressed goes into the options as
     * is, and every record sent this way is marked sync.
     */
    private void sendRecord(EventUploader targetUploader, EventPayload payload, boolean realtime, boolean compressed, DeliveryListener listener) {
        RequestOptions options = new RequestOptions.Builder().setCompressed(compressed).setSync(true).setListener(listener).build();
        if (realtime) {
            targetUploader.enqueueRealtime(payload, options);
        } else {
            targetUploader.enqueueBulk(payload, options);
        }
    }

    /**
     * Linear search through the priority groups. For example, with groups [[a, b], [c]], "c" gives
     * 1 and "z" gives Integer.MAX_VALUE.
     */
    private int indexOfGroup(String str) {
        for (int i = 0; i < this.eventGroups.size(); i++) {
            if (this.eventGroups.get(i).contains(str)) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Rebuilds the header map from the first environment entry and one counter value, which is
     * used both as the raw timestamp and as the formatted date. The model and version code are
     * added through MapUtils.addToListMap and stay null when no device info is available. The
     * result is saved into the given store.
     */
    private void fillHeaders(RecordStore store) {
        EnvironmentInfo environment = providerSource.getFirst();
        long value = counterStore.getValue();
        HashMap hashMap = new HashMap();
        hashMap.put(ResourceKeys.DEVICE_ID, environment.getDeviceId());
        hashMap.put(FieldKeys.SESSION_ID, environment.getSessionId());
        DeviceInfo device = dataProvider.getDevice();
        String model = null;
        Long versionCode = null;
        if (device != null) {
            model = device.getModel();
            versionCode = device.getVersionCode();
        }
        hashMap.put(ResourceKeys.DATE, DateFormatter.format(new Date(value)));
        hashMap.put(ResourceKeys.ORIGIN, ResourceKeys.ORIGIN_VALUE);
        hashMap.put(ResourceKeys.LOCALE, environment.getLocale());
        hashMap.put(FieldKeys.OS, environment.getOs());
        hashMap.put(FieldKeys.VERSION, environment.getVersion());
        hashMap.put(FieldKeys.TIME_MILLIS, String.valueOf(environment.getTimeMillis()));
        hashMap.put(ResourceKeys.DEBUG_MODE, SdkInfo3.DEBUG_MODE);
        hashMap.put(FieldKeys.USER_AGENT, environment.getUserAgent());
        hashMap.put(ResourceKeys.TIMESTAMP, value);
        hashMap.put(ResourceKeys.BUILD_ID, environment.getBuildId());
        MapUtils.addToListMap((Map) hashMap, (Object) ResourceKeys.MODEL, (Object) model);
        MapUtils.addToListMap((Map) hashMap, (Object) ResourceKeys.VERSION_CODE, (Object) versionCode);
        store.saveData(hashMap);
    }

    /**
     * Builds the primary and backup pipelines as mirror images. They differ in ClientInfo,
     * SdkConfig and transport (getTransport versus getRetryTransport). Both API clients share the
     * HTTP sender, which uses requestContext as its retry policy, and the record store, which is
     * created and given its headers before either client receives it as encoder.
     */
    private void initComponents(CollectorBuilder builder) {
        ClientInfo clientInfo = ClientInfoProvider.getClientInfo();
        SdkConfig sdkConfig = CollectorBuilder.getConfigHolder(builder).getSdkConfig();
        Session2 session = new ConfigBuilder().setContext(CollectorBuilder.getContext(builder)).setSdkConfig(sdkConfig).setKeyProvider(clientInfo).setExceptionHandler(this).setPermissionGroups(eventGroups).setRequestBuilder(getRequestBuilderListener()).setEnabled(Boolean.TRUE).build();
        HttpRequestSender sender = new HttpRequestSender.SenderBuilder().setContext(CollectorBuilder.getContext(builder)).setRetryPolicy(requestContext).setClient(tracker).setAuthProvider(authProvider).setParser(sensorListener).setHandler(CollectorBuilder.getConnectionListener(builder)).build();
        recordStore = new Xml();
        fillHeaders(recordStore);
        eventsClient = new EventsApiClient.Builder().setContext(CollectorBuilder.getContext(builder)).setConfig(sdkConfig).setEncoder(recordStore).setTransport(sender).setExceptionHandler(this).setEndpointConfig(clientInfo).setDeviceInfo(appState).setHeaderProvider(config).build();
        uploader = new EventUploader.Builder().setContext(CollectorBuilder.getContext(builder)).setTransport(CollectorBuilder.getTransport(builder)).setConfig(sdkConfig).setClient(eventsClient).setSession(session).setEventSink(eventSink).build();
        ClientInfo backupClientInfo = ClientInfoProvider.getBackupClientInfo();
        SdkConfig backupConfig = CollectorBuilder.getConfigHolder(builder).getBackupConfig();
        Session2 backupSession = new ConfigBuilder().setContext(CollectorBuilder.getContext(builder)).setSdkConfig(backupConfig).setKeyProvider(backupClientInfo).setExceptionHandler(this).setPermissionGroups(eventGroups).setRequestBuilder(getRequestBuilderListener()).setEnabled(Boolean.TRUE).build();
        backupEventsClient = new EventsApiClient.Builder().setContext(CollectorBuilder.getContext(builder)).setConfig(backupConfig).setEncoder(recordStore).setTransport(sender).setExceptionHandler(this).setEndpointConfig(backupClientInfo).setDeviceInfo(appState).setHeaderProvider(config).build();
        backupUploader = new EventUploader.Builder().setContext(CollectorBuilder.getContext(builder)).setTransport(CollectorBuilder.getRetryTransport(builder)).setConfig(backupConfig).setClient(backupEventsClient).setSession(backupSession).setEventSink(eventSink).build();
    }

    /**
     * Assigning null is allowed; buildEventGroups then empties the groups.
     */
    private void setRules(SdkConfig sdkConfig) {
        rules = sdkConfig;
        buildEventGroups();
    }

    /**
     * Both uploaders get keys derived from the primary rules field, not from the backup config.
     */
    private void refreshQueues() {
        uploader.setEnabledKeys(getEnabledKeys());
        backupUploader.setEnabledKeys(getEnabledKeys());
    }

    /**
     * Queues are drained before the buffered events are re-dispatched. dispatch only schedules
     * work, so the list is cleared before those runnables run.
     */
    private void flushPending() {
        drainQueues();
        for (ClientSettings clientSettings : pendingEvents) {
            dispatch(clientSettings);
        }
        this.pendingEvents.clear();
    }

    /**
     * A TreeMap keyed by priority makes the groups come out in ascending priority, with missing
     * entries given DEFAULT_PRIORITY. For example, a→2, b→1, c→2 give [[b], [a, c]], and order
     * within a group follows entry iteration.
     */
    private void buildEventGroups() {
        if (rules == null) {
            eventGroups.clear();
            return;
        }
        int i;
        TreeMap treeMap = new TreeMap();
        for (Map.Entry<String, ConfigEntry> entry : rules.getEntries().entrySet()) {
            ConfigEntry value = entry.getValue();
            if (value != null) {
                i = value.getPriority();
            } else {
                i = ConfigEntry.DEFAULT_PRIORITY;
            }
            if (!treeMap.containsKey(i)) {
                treeMap.put(i, new ArrayList());
            }
            List list = (List) treeMap.get(i);
            if (list != null) {
                list.add(entry.getKey());
            }
        }
        eventGroups.clear();
        eventGroups.addAll(treeMap.values());
    }

    /**
     * Each call returns a new listener. Both sessions get one, and it posts every request result
     * to eventSink wrapped in a ProviderSourceWrapper.
     */
    private RequestBuilder.Listener getRequestBuilderListener() {
        return new RequestBuilder.Listener() {
            @Override
            public void onResult(RequestResult result) {
                ProviderSourceWrapper wrapper = new ProviderSourceWrapper(result);
                eventSink.add(wrapper);
            }
        };
    }

    /**
     * Fluent holder of the manager's dependencies. The static getters let the SignalManager
     * constructor read the fields. Nothing is validated, and unset fields stay null.
     */
    public static class CollectorBuilder {
        private AppState2 appState;
        private ConnectionListener connectionListener;
        private CounterStore counterStore;
        private Context context;
        private ConfigHolder configHolder;
        private ProviderSource providerSource;
        private Transport retryTransport;
        private ConsentManager consentManager;
        private Tracker tracker = null;
        private EventSink eventSink;
        private DataProvider dataProvider;
        private Config config;
        private ErrorReporter logger;
        private Transport transport;

        public static AppState2 getAppState(CollectorBuilder builder) {
            return builder.appState;
        }

        public static Transport getRetryTransport(CollectorBuilder builder) {
            return builder.retryTransport;
        }

        public static ConfigHolder getConfigHolder(CollectorBuilder builder) {
            return builder.configHolder;
        }

        public static Tracker getTracker(CollectorBuilder builder) {
            return builder.tracker;
        }

        public static ErrorReporter getLogger(CollectorBuilder builder) {
            return builder.logger;
        }

        public static ConnectionListener getConnectionListener(CollectorBuilder builder) {
            return builder.connectionListener;
        }

        public static ProviderSource getProviderSource(CollectorBuilder builder) {
            return builder.providerSource;
        }

        public static Config getConfig(CollectorBuilder builder) {
            return builder.config;
        }

        public static Transport getTransport(CollectorBuilder builder) {
            return builder.transport;
        }

        public static ConsentManager getConsentManager(CollectorBuilder builder) {
            return builder.consentManager;
        }

        public static CounterStore getCounterStore(CollectorBuilder builder) {
            return builder.counterStore;
        }

        public static EventSink getEventSink(CollectorBuilder builder) {
            return builder.eventSink;
        }

        public static Context getContext(CollectorBuilder builder) {
            return builder.context;
        }

        public static DataProvider getDataProvider(CollectorBuilder builder) {
            return builder.dataProvider;
        }

        public CollectorBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public CollectorBuilder setTransport(Transport transport) {
            this.transport = transport;
            return this;
        }

        public CollectorBuilder setLogger(ErrorReporter logger) {
            this.logger = logger;
            return this;
        }

        public CollectorBuilder setCounterStore(CounterStore counterStore) {
            this.counterStore = counterStore;
            return this;
        }

        public CollectorBuilder setTracker(Tracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public CollectorBuilder setEventSink(EventSink eventSink) {
            this.eventSink = eventSink;
            return this;
        }

        public CollectorBuilder setConsentManager(ConsentManager consentManager) {
            this.consentManager = consentManager;
            return this;
        }

        public CollectorBuilder setProviderSource(ProviderSource providerSource) {
            this.providerSource = providerSource;
            return this;
        }

        public CollectorBuilder setConnectionListener(ConnectionListener connectionListener) {
            this.connectionListener = connectionListener;
            return this;
        }

        public CollectorBuilder setConfigHolder(ConfigHolder configHolder) {
            this.configHolder = configHolder;
            return this;
        }

        public CollectorBuilder setRetryTransport(Transport transport) {
            this.retryTransport = transport;
            return this;
        }

        public CollectorBuilder setDataProvider(DataProvider dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public CollectorBuilder setConfig(Config config) {
            this.config = config;
            return this;
        }

        public CollectorBuilder setAppState(AppState2 appState) {
            this.appState = appState;
            return this;
        }

        /**
         * The constructor calls eventSink.getFlow, configHolder.getSdkConfig and initComponents at
         * once, so eventSink and configHolder at least must be set before build, or a
         * NullPointerException follows.
         */
        public SignalManager build() {
            return new SignalManager(this);
        }
    }


}
