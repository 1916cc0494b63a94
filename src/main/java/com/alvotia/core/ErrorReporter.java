/*
 * Reports errors from SDK modules as events for a remote events API, and serves as the exception
 * handler for the parts it wires up. The constructor builds the upload chain from the builder: an
 * HTTP sender, an EventsApiClient using that sender, and an EventDispatcher using that client.
 * start attaches a subscription so ErrorEvent posts on the event sink reach reportError, then
 * starts the dispatcher. reportError logs the error and, on a background task, checks the module
 * and SdkInfo2 before uploadError builds a parameter map and enqueues an error event for realtime,
 * encrypted upload.
 */
package com.alvotia.core;

import android.content.Context;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ErrorReporter implements Thread.UncaughtExceptionHandler, Logger {

    public static final String TAG = ClassTags.tagFor(ErrorReporter.class);
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("", Locale.ENGLISH);

    static {
        // Pins the shared formatter to UTC so the KEY_DATE text for a given timestamp is the same
        // on every device, whatever its local time zone.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private final DataProvider locationProvider;
    private final CounterStore sessionInfo;
    private final EventSink eventSink;
    private final ConsentManager settings;
    private final String apiKey;

    public EventsApiClient transport;
    public EventDispatcher dispatcher;
    public EventFactory eventFactory;
    /**
     * Routes ErrorEvent posts from the event sink into reportError; it only receives events after
     * start has registered it.
     */
    public final Subscription<ErrorEvent> subscription;

    public static final String ERROR_TYPE = "error";

    /**
     * Static bridge that lets the anonymous task in reportError reach the private uploadError;
     * sendEvent is passed along but uploadError does not read it.
     */
    public static void sendReport(ErrorReporter reporter, String tag, Throwable error, Module module, boolean sendEvent) {

        reporter.uploadError(tag, error, module, sendEvent);
    }

    /**
     * Renders the full printStackTrace output, including causes and suppressed exceptions, into
     * one string; error must be non-null.
     */
    private static String stackTraceToString(Throwable error) {
        StringWriter string = new StringWriter();
        PrintWriter writer = new PrintWriter(string);
        error.printStackTrace(writer);

        return string.toString();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {

        // The exception itself is not recorded or uploaded here; the handler only shuts down the
        // shared ExecutorProvider registry.
        ExecutorProvider.registry.shutdown();
    }

    private ErrorReporter(ErrorReporterBuilder builder) {
        // AppContext is set first because addDeviceFields and buildEventMap later read
        // AppContext.get(); builder fields are not checked for null here.
        AppContext.set(ErrorReporterBuilder.getContext(builder));
        this.apiKey = ErrorReporterBuilder.getApiKey(builder);
        this.sessionInfo = ErrorReporterBuilder.getSessionInfo(builder);
        this.settings = ErrorReporterBuilder.getSettings(builder);
        this.eventSink = ErrorReporterBuilder.getEventBus(builder);
        this.locationProvider = ErrorReporterBuilder.getLocationProvider(builder);

        // Errors passed to this provider by the sender are dropped, since onError has an empty
        // body.
        final AuthProvider authProvider = new AuthProvider() {
            @Override
            public void onError(Throwable error) {

            }
        };

        // Session built with this reporter as its exception handler and enabled set to FALSE; it
        // is handed only to the dispatcher.
        Session2 session = new ConfigBuilder().setContext(ErrorReporterBuilder.getContext(builder))
                .setSdkConfig(ErrorReporterBuilder.getEnvironment(builder))
                .setKeyProvider(ErrorReporterBuilder.getEventListener(builder))
                .setExceptionHandler(this)
                .setEnabled(Boolean.FALSE)
                .build();

        // SHARED_LOCK is static, so it is initialized before any constructor runs and one instance
        // is shared as the retry policy by all reporters.
        HttpRequestSender sender = new HttpRequestSender.SenderBuilder().setContext(ErrorReporterBuilder.getContext(builder))
                .setRetryPolicy(SHARED_LOCK)
                .setHandler(ErrorReporterBuilder.getSettingsClient(builder))
                .setClient(ErrorReporterBuilder.getNetworkMonitor(builder))
                .setAuthProvider(authProvider)
                .build();

        Xml xml = new Xml();

        // Client that encodes events with Xml and sends them through the sender above, reporting
        // its own exceptions back to this reporter.
        this.transport = new EventsApiClient.EventsApiClientBuilder().setContext(ErrorReporterBuilder.getContext(builder))
                .setConfig(ErrorReporterBuilder.getEnvironment(builder))
                .setEncoder(xml)
                .setTransport(sender)
                .setExceptionHandler(this)
                .setEndpointConfig(ErrorReporterBuilder.getEventListener(builder))
                .setHeaderProvider(ErrorReporterBuilder.getScheduler(builder))
                .setDeviceInfo(ErrorReporterBuilder.getDeviceInfo(builder))
                .build();

        // Dispatcher that receives enqueued events and passes them to transport; it shares the
        // event sink that the subscription is later added to.
        this.dispatcher = new EventDispatcher.DispatcherBuilder().setContext(ErrorReporterBuilder.getContext(builder))
                .setTimeProvider(ErrorReporterBuilder.getTimeProvider(builder))
                .setEnvironment(ErrorReporterBuilder.getEnvironment(builder))
                .setEventsApiClient(this.transport)
                .setSession(session)
                .setEventBus(this.eventSink)
                .build();

        this.eventFactory = new EventFactory();
        // Each ErrorEvent is forwarded to reportError with this class's TAG rather than a tag
        // carried by the event, and with the event's upload flag as sendEvent.
        this.subscription = new Subscription<>(ExecutorProvider.registry, ErrorReporter.class.getName(), new EventCallback<ErrorEvent>() {
            @Override
            public void onEvent(ErrorEvent event) {
                reportError(ErrorReporter.TAG, event.getError(), event.getModule(), event.isUploadable());
            }
        });
    }

    @Override
    public void start() {
        // Must run before any ErrorEvent can be delivered. Any failure, including one from
        // addHandler, is swallowed, so a failed start leaves no trace and the dispatcher may not
        // be running.
        try {
            eventSink.addHandler(ErrorEvent.class, subscription);
            dispatcher.start();
        } catch (Throwable e) {
            ;
        }
    }

    @Override
    public synchronized void stop() {
        // Stops only the dispatcher; the subscription stays on the event sink, so later
        // ErrorEvents still reach reportError. Failures are swallowed.
        try {
            dispatcher.stop();
        } catch (Throwable e) {
            ;
        }
    }

    private void uploadError(final String tag, final Throwable error, final Module module, final boolean sendEvent) {

        // Submitted with execute(), while reportError submits its task with executeAsync().
        TaskDispatcher.getInstance()
                .withClock(ClockSource.get())
                .submit(new BaseTask() {
                    @Override
                    public void run() throws Failure {
                        // When the registry reports the module disabled, this Failure ends the
                        // task and the empty onFailure drops it, so nothing is enqueued.
                        if (!ExecutorProvider.registry.isModuleEnabled()) {
                            throw new Failure("Invalid ERROR_UPLOAD module");
                        }

                        // The CounterStore value is used as the timestamp of the event and of the
                        // KEY_DATE and KEY_TIMESTAMP fields.
                        long timestamp = getSessionInfo(ErrorReporter.this).getValue();
                        Map<String, Serializable> map = ErrorReporter.buildErrorParams(ErrorReporter.this, tag, module, timestamp, Failure.describe(error), ErrorReporter.formatStackTrace(error));
                        // Error events are always flagged for realtime and encrypted upload.
                        UploadOptions options = new UploadOptions.Builder().setRealtime(true).setEncrypted(true).build();
                        dispatcher.enqueue(eventFactory.create(timestamp, map, ErrorReporter.ERROR_TYPE), options);
                    }
                })
                .onFailure(new FailureCallback() {
                    @Override
                    public void onError(Throwable error) {
                        /* do nothing */
                    }
                })
                .execute();
    }

    @Override
    public void reportError(final String tag, final Throwable error, final Module module, final boolean sendEvent) {
        try {
            // Logging sits in its own try so that a logging failure cannot stop the upload path
            // below; the log happens on the caller's thread, before any check.
            ClassTags.logCritical(tag, error);
        } catch (Throwable error1) {
            ;
        }
        TaskDispatcher.getInstance()
                .withClock(ClockSource.get())
                .submit(new BaseTask() {
                    @Override
                    public void run() throws Failure {
                        // module must be non-null. A disabled module ends the task with a Failure
                        // that the empty onFailure drops, so the caller never sees it.
                        if (!module.isEnabled()) {
                            throw new Failure("Invalid module");
                        }
                        // The module is prepared only when sendEvent is true; the two-argument
                        // overload always passes true.
                        if (sendEvent) {
                            module.prepare();
                        }
                        // Upload proceeds only while SdkInfo2.isActive() returns true; otherwise
                        // the thrown Failure is dropped like the others.
                        if (SdkInfo2.isActive()) {
                            ErrorReporter.sendReport(ErrorReporter.this, tag, error, module, sendEvent);
                        } else {
                            throw new Failure("Environment state may be Production.");
                        }
                    }
                })
                .onFailure(new FailureCallback() {
                    @Override
                    public void onError(Throwable error) {
                        /* do nothing */
                    }
                })
                .executeAsync();
    }

    private void addDeviceFields(Map<String, Serializable> map) {
        // Fixed TelephonyUtils values, the SDK version as a string and the install id are added to
        // every event.
        map.put(ErrorKeys.KEY_PRIMARY, TelephonyUtils.PREF_KEY_PRIMARY);
        map.put(ErrorKeys.KEY_SDK_VERSION, String.valueOf(TelephonyUtils.SDK_VERSION));
        map.put(ErrorKeys.KEY_SECONDARY, TelephonyUtils.PREF_KEY_SECONDARY);
        map.put(ErrorKeys.KEY_OPERATOR, TelephonyUtils.PREF_KEY_OPERATOR);
        map.put(ErrorKeys.KEY_INSTALL_ID, TelephonyUtils.getOrCreateInstallId(AppContext.get()));

        // The hashed id is included only while settings.isPending() returns true, so settings must
        // be non-null.
        if (settings.isPending()) {
            map.put(ErrorKeys.KEY_HASHED_ID, TelephonyUtils.getHashedId(AppContext.get()));
        }
    }

    @Override
    public void reportError(final String tag, final Throwable error, final Module module) {
        reportError(tag, error, module, true /* defaults sendEvent to true. */);
    }

    private Map<String, Serializable> buildEventMap(String tag, Module module, long timestamp, String description, String stackTrace) {
        // Builds a new map for each event, so no state is shared between reports; device and
        // session fields are added last.
        HashMap<String, Serializable> map = new HashMap<>();

        map.put(ErrorKeys.KEY_TYPE, ErrorKeys.TYPE_ERROR);
        map.put(ErrorKeys.KEY_PACKAGE, AppContext.get().getPackageName());
        map.put(ErrorKeys.KEY_VERSION_CODE, SdkInfo3.SDK_VERSION_CODE);
        map.put(ErrorKeys.KEY_DATE, DATE_FORMAT.format(new Date(timestamp)));
        // The long is autoboxed to a Long, which is Serializable, so it fits the map's value type.
        map.put(ErrorKeys.KEY_TIMESTAMP, timestamp);
        map.put(ErrorKeys.KEY_SESSION, this.sessionInfo.getName());
        // Spaces and tabs in the tag become underscores, for example "Net Module\tA" becomes
        // "Net_Module_A"; tag must be non-null.
        map.put(ErrorKeys.KEY_TAG, tag.replace(' ', '_').replace('\t', '_'));
        map.put(ErrorKeys.KEY_DESCRIPTION, description);
        map.put(ErrorKeys.KEY_STACK_TRACE, stackTrace);
        // String.valueOf writes the text "null" for a null module instead of throwing.
        map.put(ErrorKeys.KEY_MODULE, String.valueOf(module));
        map.put(ErrorKeys.KEY_EVENT, ErrorKeys.EVENT_ID);
        map.put(ErrorKeys.KEY_API_KEY, apiKey);

        addDeviceFields(map);
        addSessionFields(map);
        return map;
    }

    private void addSessionFields(Map<String, Serializable> map) {
        // locationProvider must be non-null; a null device leaves model and serialId null before
        // both are passed to MapUtils.putIfNotNull.
        final Device device = locationProvider.getDevice();

        String model = null;
        Long serialId = null;

        if (device != null) {
            model = device.getModel();
            serialId = device.getSerialId();
        }
        MapUtils.putIfNotNull(map, ResourceKeys.keyPart12, model);
        MapUtils.putIfNotNull(map, ResourceKeys.keyPart11, serialId);
    }

    /**
     * Collects the collaborators for ErrorReporter. No field is required or checked, and the
     * private constructor reads them through the static getters below.
     */
    public static class ErrorReporterBuilder {
        private ClientInfo eventListener;
        private CounterStore sessionInfo;
        private SdkConfig environment;
        private TimeProvider timeProvider;
        private DataProvider locationProvider;
        private ConnectionListener settingsClient;
        private ConsentManager settings;
        private AppState2 deviceInfo;
        private Config scheduler;
        private Tracker networkMonitor;

        private String apiKey;
        private Context context;
        private EventSink eventBus;

        public static EventSink getEventBus(ErrorReporterBuilder builder) {
            return builder.eventBus;
        }

        public static Config getScheduler(ErrorReporterBuilder builder) {
            return builder.scheduler;
        }

        public static AppState2 getDeviceInfo(ErrorReporterBuilder builder) {
            return builder.deviceInfo;
        }

        public static Context getContext(ErrorReporterBuilder builder) {
            return builder.context;
        }

        public static CounterStore getSessionInfo(ErrorReporterBuilder builder) {
            return builder.sessionInfo;
        }

        public static SdkConfig getEnvironment(ErrorReporterBuilder builder) {
            return builder.environment;
        }

        public static ConnectionListener getSettingsClient(ErrorReporterBuilder builder) {
            return builder.settingsClient;
        }

        public static ConsentManager getSettings(ErrorReporterBuilder builder) {
            return builder.settings;
        }

        public static ClientInfo getEventListener(ErrorReporterBuilder builder) {
            return builder.eventListener;
        }

        public static String getApiKey(ErrorReporterBuilder builder) {
            return builder.apiKey;
        }

        public static DataProvider getLocationProvider(ErrorReporterBuilder builder) {
            return builder.locationProvider;
        }

        public static TimeProvider getTimeProvider(ErrorReporterBuilder builder) {
            return builder.timeProvider;
        }

        public static Tracker getNetworkMonitor(ErrorReporterBuilder builder) {
            return builder.networkMonitor;
        }

        public ErrorReporterBuilder setApiKey(String apiKey) {

            this.apiKey = apiKey;
            return this;
        }

        public ErrorReporterBuilder setContext(final Context context) {

            this.context = context;
            return this;
        }

        public ErrorReporterBuilder setEventListener(final ClientInfo eventListener) {

            this.eventListener = eventListener;
            return this;
        }

        public ErrorReporterBuilder setEnvironment(final SdkConfig environment) {

            this.environment = environment;
            return this;
        }

        public ErrorReporterBuilder setSessionInfo(final CounterStore sessionInfo) {

            this.sessionInfo = sessionInfo;
            return this;
        }


        public ErrorReporterBuilder setSettings(final ConsentManager settings) {

            this.settings = settings;
            return this;
        }

        public ErrorReporterBuilder setEventBus(final EventSink eventBus) {

            this.eventBus = eventBus;
            return this;
        }

        public ErrorReporterBuilder setSettingsClient(final ConnectionListener settingsClient) {

            this.settingsClient = settingsClient;
            return this;
        }

        public ErrorReporterBuilder setTimeProvider(final TimeProvider timeProvider) {

            this.timeProvider = timeProvider;
            return this;
        }

        public ErrorReporterBuilder setLocationProvider(final DataProvider locationProvider) {

            this.locationProvider = locationProvider;
            return this;
        }

        public ErrorReporterBuilder setScheduler(Config scheduler) {

            this.scheduler = scheduler;
            return this;
        }

        public ErrorReporterBuilder setNetworkMonitor(Tracker networkMonitor) {

            this.networkMonitor = networkMonitor;
            return this;
        }

        public ErrorReporterBuilder setDeviceInfo(AppState2 deviceInfo) {

            this.deviceInfo = deviceInfo;
            return this;
        }

        public ErrorReporter build() {

            // Each call creates a new reporter with its own upload chain and sets AppContext again
            // from this builder's context.
            return new ErrorReporter(this);
        }
    }

    /**
     * Static accessors let the anonymous task in uploadError reach private members of the
     * enclosing instance; they add no logic of their own.
     */
    public static Map<String, Serializable> buildErrorParams(ErrorReporter reporter, String tag, Module module, long timestamp, String description, String stackTrace) {
        return reporter.buildEventMap(tag, module, timestamp, description, stackTrace);
    }

    public static CounterStore getSessionInfo(ErrorReporter reporter) {
        return reporter.sessionInfo;
    }

    public static String formatStackTrace(Throwable error) {
        return stackTraceToString(error);
    }

    /**
     * One request context for the whole class, used as the retry policy of every reporter's
     * sender.
     */
    @RuntimeMarker private static final RequestContext SHARED_LOCK = new RequestContext();
}
