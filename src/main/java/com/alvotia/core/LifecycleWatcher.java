package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class LifecycleWatcher implements Completion {

    private final EventSink eventBus;
    private final EventRecorder eventSender;
    private final AppState2 settingsProvider;
    private final Config featureFlags;
    private static final boolean ENABLED_BY_DEFAULT = true;
    private static final long DEFAULT_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(30L);
    public Subscription<AppStateEvent> appStateSubscription;

    private LifecycleWatcher(Builder builder) {
        eventBus = Builder.getEventBus(builder);
        eventSender = Builder.getEventSender(builder);
        settingsProvider = Builder.getSettingsProvider(builder);
        featureFlags = Builder.getFeatureFlags(builder);

        appStateSubscription = new Subscription<>(
                LogLevel2.DEFAULT,
                Completion.class.getSimpleName(),
                new EventCallback<AppStateEvent>() {
                    @Override
                    public void onEvent(AppStateEvent appStateEvent) {
                        onAppStateChanged(appStateEvent.getState());
                    }
                }
        );
    }

    public void onAppStateChanged(String appState) {

        boolean enabled = featureFlags.getBoolean(ConfigKeys.FOREGROUND_EVENT_ENABLED, ENABLED_BY_DEFAULT);
        boolean isForeground = "FOREGROUND".equals(appState);

        long timeoutMs = featureFlags.getLong(ConfigKeys.FOREGROUND_EVENT_TIMEOUT, DEFAULT_TIMEOUT_MS);

        if (enabled && isForeground) {
            eventSender.record("foreground", null, timeoutMs);
        }

    }

    @Override
    public void onComplete() {

        eventBus.addHandler(AppStateEvent.class, appStateSubscription);
        onAppStateChanged(settingsProvider.getState());

    }

    public static class Builder {

        private EventSink eventBus;
        private EventRecorder eventSender;
        private Config featureFlags;
        private AppState2 settingsProvider;

        public Builder() {
        }

        public static EventSink getEventBus(Builder builder) {
            return builder.eventBus;
        }

        public static EventRecorder getEventSender(Builder builder) {
            return builder.eventSender;
        }

        public static AppState2 getSettingsProvider(Builder builder) {
            return builder.settingsProvider;
        }

        public static Config getFeatureFlags(Builder builder) {
            return builder.featureFlags;
        }

        public Builder setEventBus(EventSink eventBus) {
            this.eventBus = eventBus;
            return this;
        }

        public Builder setEventSender(EventRecorder eventSender) {
            this.eventSender = eventSender;
            return this;
        }

        public Builder setSettingsProvider(AppState2 appStateProvider) {
            this.settingsProvider = appStateProvider;
            return this;
        }

        public Builder setFeatureFlags(Config featureFlags) {
            this.featureFlags = featureFlags;
            return this;
        }

        public LifecycleWatcher build() {
            return new LifecycleWatcher(this);
        }
    }
}
