package com.alvotia.core;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class SessionManager implements AppState2 {
    private static final String TAG =
            Logger3.tagFor(AppState2.class);
    private static final long SESSION_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);
    public static final long SESSION_TIMEOUT_MS_DEFAULT = TimeUnit.SECONDS.toMillis(10);
    public static final Integer MAX_SCORE = 100;
    public boolean isInForeground;
    private final LifecycleTracker lifecycleTracker;
    private final CounterStore clock;
    private final UserSessionStore sessionStore;
    private final EventSink eventQueue;
    private final ProcessInfoReader processMonitor;
    public TimedValue foregroundSession;
    private final AtomicReference<String> screenState;
    public LifecycleTracker.Listener lifecycleListener;
    private String lastScreenState;
    public long sessionTimeoutMs;
    public TimedValue backgroundSession;
    private BackgroundWorker sessionExecutor;
    public Timer sessionTimer;

    private SessionManager(SessionManagerBuilder sessionManagerBuilder) {


        this.isInForeground = SessionManagerBuilder.isDebug(sessionManagerBuilder);
        this.lifecycleTracker = SessionManagerBuilder.getLifecycleTracker(sessionManagerBuilder);
        this.clock = SessionManagerBuilder.getPollingRate(sessionManagerBuilder);
        this.sessionStore = SessionManagerBuilder.getSessionStore(sessionManagerBuilder);
        this.eventQueue = SessionManagerBuilder.getEventSink(sessionManagerBuilder);
        this.processMonitor = SessionManagerBuilder.getClock(sessionManagerBuilder);
        this.screenState = new AtomicReference<>("BACKGROUND");
        this.lifecycleListener = new LifecycleTracker.Listener() {
            @Override
            public void onBackground() {
                screenState.set("BACKGROUND");
                sessionExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        stopSessionFor(SessionManager.this);
                    }
                });
            }

            @Override
            public void onForeground() {
                screenState.set("FOREGROUND");
                sessionExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!sessionStoreFor(SessionManager.this).hasActiveSession()) {
                            sessionStoreFor(SessionManager.this).setActive(true);
                            eventQueueFor(SessionManager.this).add(new SessionStartEvent());
                        }

                        eventQueueFor(SessionManager.this).add(new AppStateEvent(getState()));

                        startSessionTimerFor(SessionManager.this);
                    }
                });
            }

            @Override
            public void onResume() {
                sessionExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        resumeSessionFor(SessionManager.this);
                    }
                });
            }

            @Override
            public void onScreenStateChanged(final String newScreenState) {
                sessionExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        eventQueueFor(SessionManager.this).add(new StringIdentifier(newScreenState));
                        recordScreenStateFor(SessionManager.this, newScreenState);
                    }
                });
            }
        };
        Config config = SessionManagerBuilder.getTimeoutPolicy(sessionManagerBuilder);
        this.sessionTimeoutMs = computeTimeout(config);
    }

    private void startSessionTimer() {
        if (sessionTimer != null) return;

        sessionTimer = new Timer();

        final long currentTime = clock.getValue();
        backgroundSession = new TimedValue(UUID.randomUUID().toString(), currentTime, currentTime);
        sessionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                sessionExecutorOf(SessionManager.this).post(new Runnable() {
                    @Override
                    public void run() {
                        tickSessionTimer(SessionManager.this);
                    }
                });
            }
        }, sessionTimeoutMs, sessionTimeoutMs);
    }

    private void cancelSessionTimer() {
        if (sessionTimer != null) {
            sessionTimer.purge();
            sessionTimer.cancel();
        }
        sessionTimer = null;
    }

    public void onAppBackground() {
        sessionStore.setActive(true);
    }

    private void flushForegroundSession() {
        long now = clock.getValue();

        if (backgroundSession != null) {
            backgroundSession.setEndTime(now);
            sessionStore.storeBackgroundSession(backgroundSession);
        }
    }

    private void stopSession() {
        cancelSessionTimer();

        if (backgroundSession != null) {
            long endTime = clock.getValue();
            backgroundSession.setEndTime(endTime);

            if (isInForeground && foregroundSession != null) {
                foregroundSession.setEndTime(endTime);
                eventQueue.add(new SessionSwitchEvent(foregroundSession, backgroundSession));
                sessionStore.persist();
            }

            eventQueue.add(new SessionEndEvent(backgroundSession));
        }

        eventQueue.add(new AppStateEvent("BACKGROUND"));

        sessionStore.clearSession();
        lastScreenState = null;
    }

    private void resumeSession() {
        long now = clock.getValue();
        if (isInForeground && foregroundSession != null) {
            foregroundSession.setEndTime(now);
            sessionStore.storeForegroundSession(foregroundSession);
        }
    }

    @Override
    public String getState() {
        if (!"FOREGROUND".equals(screenStateFor(processMonitor.getProcessImportance())) &&
                !"FOREGROUND".equals(screenState.get())) {
            return "BACKGROUND";
        }
        return "FOREGROUND";
    }

    public void shutdown() {
        cancelSessionTimer();
        lifecycleTracker.stopTracking();
        lifecycleTracker.release();
    }

    private String screenStateFor(Integer score) {
        if (score == null) return null;

        return score <= MAX_SCORE ? "FOREGROUND" : "BACKGROUND";
    }

    @Override
    public String getScreenState() {
        return screenState.get();
    }

    @Override
    public void start(Thread.UncaughtExceptionHandler exceptionHandler) {
        lifecycleTracker.setUncaughtHandler(exceptionHandler);
        sessionExecutor = new BackgroundWorker("User Session Manager", exceptionHandler);
        sessionExecutor.start();
        sessionExecutor.post(new Runnable() {
            @Override
            public void run() {
                TimedValue backgroundSession = sessionStoreFor(SessionManager.this).getBackgroundSession();
                TimedValue foregroundSession = sessionStoreFor(SessionManager.this).getForegroundSession();

                if (backgroundSession != null) {
                    eventQueueFor(SessionManager.this).add(new SessionEndEvent(backgroundSession));
                    sessionStoreFor(SessionManager.this).clearSession();

                    if (isInForeground && foregroundSession != null) {
                        eventQueueFor(SessionManager.this).add(new SessionSwitchEvent(foregroundSession, backgroundSession));
                        sessionStoreFor(SessionManager.this).persist();
                    }
                }
            }
        });

        lifecycleTracker.addListener(lifecycleListener);
    }

    private void recordScreenState(String screenState) {
        if (!isInForeground) {
            return;
        }

        if (!screenState.equals(lastScreenState)) {
            long now;

            if (lastScreenState == null) {
                startSessionTimer();

                now = backgroundSession.getStartTime();
            } else {
                eventQueue.add(new SessionSwitchEvent(foregroundSession, backgroundSession));
                sessionStore.persist();

                now = clock.getValue();
            }

            foregroundSession = new TimedValue(screenState, now, now);
        }

        lastScreenState = screenState;
    }

    private long computeTimeout(Config config) {
        long timeOutPolicy = config.getLong(StringConstants2.constant089, SESSION_TIMEOUT_MS_DEFAULT);
        return Math.max(timeOutPolicy, SESSION_TIMEOUT_MS);
    }

    public static void startSessionTimerFor(SessionManager sessionManager) {
        sessionManager.startSessionTimer();
    }

    public static void tickSessionTimer(SessionManager sessionManager) {
        sessionManager.flushForegroundSession();
    }

    public static void resumeSessionFor(SessionManager sessionManager) {
        sessionManager.resumeSession();
    }

    public static BackgroundWorker sessionExecutorOf(SessionManager sessionManager) {
        return sessionManager.sessionExecutor;
    }

    public static void stopSessionFor(SessionManager sessionManager) {
        sessionManager.stopSession();
    }

    public static UserSessionStore sessionStoreFor(SessionManager sessionManager) {
        return sessionManager.sessionStore;
    }

    public static EventSink eventQueueFor(SessionManager sessionManager) {
        return sessionManager.eventQueue;
    }

    public static AtomicReference<String> screenStateOf(SessionManager sessionManager) {
        return sessionManager.screenState;
    }

    public static void recordScreenStateFor(SessionManager sessionManager, String screenState) {
        sessionManager.recordScreenState(screenState);
    }


    public static class SessionManagerBuilder {
        private Context context;
        private LifecycleTracker lifecycleTracker;
        private CounterStore pollingRate;
        private UserSessionStore sessionStore;
        private boolean isDebug;
        private EventSink eventSink;
        private ProcessInfoReader clock;
        private Config timeoutPolicy;

        public static CounterStore getPollingRate(SessionManagerBuilder sessionManagerBuilder) {
            return sessionManagerBuilder.pollingRate;
        }

        public static Config getTimeoutPolicy(SessionManagerBuilder sessionManagerBuilder) {
            return sessionManagerBuilder.timeoutPolicy;
        }

        public static boolean isDebug(SessionManagerBuilder sessionManagerBuilder) {
            return sessionManagerBuilder.isDebug;
        }

        public static EventSink getEventSink(SessionManagerBuilder sessionManagerBuilder) {
            return sessionManagerBuilder.eventSink;
        }

        public static ProcessInfoReader getClock(SessionManagerBuilder sessionManagerBuilder) {
            return sessionManagerBuilder.clock;
        }

        public static LifecycleTracker getLifecycleTracker(SessionManagerBuilder sessionManagerBuilder) {
            return sessionManagerBuilder.lifecycleTracker;
        }

        public static UserSessionStore getSessionStore(SessionManagerBuilder sessionManagerBuilder) {
            return sessionManagerBuilder.sessionStore;
        }

        public SessionManagerBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public SessionManagerBuilder lifecycleTracker(LifecycleTracker lifecycleTracker) {
            this.lifecycleTracker = lifecycleTracker;
            return this;
        }

        public SessionManagerBuilder pollingRate(CounterStore pollingRate) {
            this.pollingRate = pollingRate;
            return this;
        }

        public SessionManagerBuilder timeoutPolicy(Config timeoutPolicy) {
            this.timeoutPolicy = timeoutPolicy;
            return this;
        }

        public SessionManagerBuilder sessionStore(UserSessionStore sessionStore) {
            this.sessionStore = sessionStore;
            return this;
        }

        public SessionManagerBuilder debug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public SessionManagerBuilder eventSink(EventSink eventSink) {
            this.eventSink = eventSink;
            return this;
        }

        public SessionManagerBuilder clock(ProcessInfoReader clock) {
            this.clock = clock;
            return this;
        }

        public SessionManager build() {
            Validations.checkNotNull(this.context);
            Validations.checkNotNull(this.lifecycleTracker);
            Validations.checkNotNull(this.pollingRate);
            Validations.checkNotNull(this.timeoutPolicy);
            Validations.checkNotNull(this.sessionStore);
            Validations.checkNotNull(this.eventSink);
            Validations.checkNotNull(this.clock);

            return new SessionManager(this);
        }
    }
}
