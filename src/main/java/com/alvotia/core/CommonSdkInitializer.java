package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

/**
 * Starts the common module: the event sink, the user session manager (the app's foreground/background
 * state), the event store with its uploader (events client over the HTTP sender, to the upload address of
 * {@link SdkConfig}, sending the app's state with each batch), and the service context that hands the sink
 * and the session manager out through {@link ServiceLocator2}.
 */
public class CommonSdkInitializer implements ModuleInitializer {
    private boolean started;

    @Override
    public void initialize(Context context, AlvotiaOptions options) {
        initialize(context);
    }

    @Override
    public synchronized void initialize(Context context) {
        if (started) {
            return;
        }
        Context appContext = context.getApplicationContext();
        EventSinkImpl eventSink = new EventSinkImpl();
        eventSink.start();
        SessionManager sessionManager = new SessionManager.SessionManagerBuilder()
                .context(appContext)
                .lifecycleTracker(new LifecycleTracker(appContext))
                .pollingRate(new WallClock())
                .timeoutPolicy(ServiceLocator2.getConfig())
                .sessionStore(new UserSessionStore(appContext))
                .eventSink(eventSink)
                .clock(new ProcessInfoReader())
                .build();
        sessionManager.start(ExecutorProvider.exceptionHandler);

        SdkConfig config = new SdkConfig();
        ClientInfo events = new ClientInfo.ClientInfoBuilder()
                .setName(IntentActions.Databases.getEventsName())
                .setDescription(CommonSdkDescriptor.NAME)
                .setCategory(ApiPath.of(config.getApiEndpoint()))
                .setPriority(1)
                .build();
        Session2 session = new ConfigBuilder()
                .setContext(appContext)
                .setSdkConfig(config)
                .setKeyProvider(events)
                .setExceptionHandler(ExecutorProvider.exceptionHandler)
                .setEnabled(Boolean.TRUE)
                .build();
        HttpRequestSender sender = new HttpRequestSender.SenderBuilder()
                .setContext(appContext)
                .setRetryPolicy(new RequestContext())
                .setHandler(ServiceLocator2.getDeviceInfo())
                .build();
        EventsApiClient client = new EventsApiClient.Builder()
                .setContext(appContext)
                .setConfig(config)
                .setEncoder(new EventPayloadBuilder())
                .setTransport(sender)
                .setExceptionHandler(ExecutorProvider.exceptionHandler)
                .setEndpointConfig(events)
                .setHeaderProvider(ServiceLocator2.getConfig())
                .setDeviceInfo(sessionManager)
                .build();
        LocalizedEventUploader uploader = new LocalizedEventUploader(session.getStore(), client);
        eventSink.addHandler(KeyValueBundle.class, uploader.getSubscription());

        ServiceLocator2.setServiceLocator(new SdkContext(eventSink, sessionManager));
        started = true;
    }
}
