package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;

public abstract class TrackerComponent implements Thread.UncaughtExceptionHandler {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_STARTED = 2;
    public static final int STATE_ACTIVE = 3;
    public static final int STATE_STOPPING = 4;
    private static final int STATE_RESUMED = 5;

    public EventSink bus;
    public int state;

    public EventSlot<MarkerImpl> startedChannel;
    public EventSlot<ResultMarkerImpl> activeChannel;
    private final EventSlot<NoOpListener> configChannel;
    private final EventSlot<NoOpDefault> networkChannel;
    public EventSlot<ReadyEvent> readyChannel;

    private String getLogTag() {
        return Logger3.tagFor(getTag());
    }

    private boolean isResumed() {
        return this.state == STATE_RESUMED;
    }

    public boolean isActive() {
        return this.state == STATE_ACTIVE;
    }

    public boolean isStarted() {
        int state = this.state;
        return state == STATE_STARTED || state == STATE_PREPARED || state == STATE_RESUMED;
    }

    public void register() {
        this.bus.removeHandler(MarkerImpl.class, this.startedChannel);
        this.bus.removeHandler(ResultMarkerImpl.class, this.activeChannel);
        this.bus.removeHandler(NoOpListener.class, this.configChannel);

        this.bus.removeHandler(NoOpDefault.class, this.networkChannel);
        this.bus.removeHandler(ReadyEvent.class, this.readyChannel);
        this.state = STATE_STOPPING;
        this.bus.add(new EmptySettings());
    }

    public boolean isStopping() {
        return this.state == STATE_STOPPING;
    }

    public abstract void onStart();

    public abstract void onConfigChanged();

    public abstract void onReady();


    public void onNetworkChanged() {
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        this.bus.add(new ErrorEvent(Thread.currentThread(), ex, LogLevel2.DEFAULT));
    }

    public void prepare() {
        this.bus.addHandler(MarkerImpl.class, this.startedChannel);
        this.bus.addHandler(ResultMarkerImpl.class, this.activeChannel);
        this.bus.addHandler(NoOpListener.class, this.configChannel);
        this.bus.addHandler(NoOpDefault.class, this.networkChannel);
        this.bus.addHandler(ReadyEvent.class, this.readyChannel);
        this.state = STATE_PREPARED;
    }

    public boolean isPrepared() {
        return this.state == STATE_PREPARED;
    }

    public void onResumed() {
    }

    public void safeRun(Runnable r) {
        try {
            r.run();
        } catch (Throwable ex) {
            sendEvent(new ErrorEvent(Thread.currentThread(), ex, LogLevel2.DEFAULT));
        }
    }

    public void post(Runnable r) {
        this.bus.schedule(getTag(), LogLevel2.DEFAULT, r);
    }

    public void dispatchIfStarted(final Runnable r) {
        this.bus.schedule(getTag(), LogLevel2.DEFAULT, new Runnable() {
            @Override
            public void run() {
                if (isStarted()) {
                    r.run();
                }
            }
        });
    }

    public void sendEvent(Keyed event) {
        if(!isResumed()||!isActive()){
            this.bus.add(event);
        }
    }

    public void sendEventTo(Keyed event, Collection<? extends Subscription> targets) {
        if(!isResumed()||!isActive()){
        this.bus.addAll(event, targets);
        }
    }

    public void sendMessageTo(ResultType eventSlot, Collection<? extends Subscription> targets) {
        if(!isResumed()||!isActive()){
        this.bus.addAllTo(eventSlot, targets);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Internal {
    }

    public TrackerComponent(EventSink bus) {
        this.bus = bus;
        this.state = 0;
        startedChannel = new EventSlot<>(new ResultCallback<MarkerImpl>(this) {
            @Override
            public void onEvent(final MarkerImpl started) {
                bus.schedule(TrackerComponent.this.getTag(), LogLevel2.DEFAULT, new Runnable() {
                    @Override
                    public void run() {
                        TrackerComponent.this.state = STATE_STARTED;
                        onReady();
                        bus.add(new ComponentStartedEvent());

                    }
                });
            }
        });
        this.activeChannel = new EventSlot<>(new ResultCallback<ResultMarkerImpl>(this) {
            @Override
            public void onEvent(final ResultMarkerImpl active) {
                bus.schedule(TrackerComponent.this.getTag(), LogLevel2.DEFAULT, new Runnable() {
                    @Override
                    public void run() {
                        TrackerComponent.this.onStart();
                        TrackerComponent.this.state = STATE_ACTIVE;
                    }
                });
            }
        });
        this.configChannel = new EventSlot<>(new ResultCallback<NoOpListener>(this) {
            @Override
            public void onEvent(NoOpListener configChanged) {
                bus.schedule(TrackerComponent.this.getTag(), LogLevel2.DEFAULT, new Runnable() {

                    @Override
                    public void run() {
                        TrackerComponent.this.onConfigChanged();
                    }
                });
            }
        });
        this.networkChannel = new EventSlot<>(new ResultCallback<NoOpDefault>(this) {
            @Override
            public void onEvent(NoOpDefault networkChanged) {
                bus.schedule(TrackerComponent.this.getTag(), LogLevel2.DEFAULT, new Runnable() {

                    @Override
                    public void run() {
                        TrackerComponent.this.onNetworkChanged();
                    }
                });
            }
        });
        this.readyChannel = new EventSlot<>(new ResultCallback<ReadyEvent>(this) {
            @Override
            public void onEvent(final ReadyEvent ready) {
                bus.schedule(TrackerComponent.this.getTag(), LogLevel2.DEFAULT, new Runnable() {
                    @Override
                    public void run() {
                        TrackerComponent.this.state = STATE_RESUMED;
                        onResumed();
                        bus.add(new ComponentStoppedEvent());
                    }
                });
            }
        });
    }
}
