package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class LocationTracker2 extends TrackerComponent {

    public static final boolean ENABLED = true;

    private static final String TAG = Logger3.tagFor(LocationTracker2.class);
    public static final long MAX_AGE_MS = TimeUnit.HOURS.toMillis(4);

    private final StateSource stateStore;
    private final ConsentManager sensors;
    private final Config prefs;

    public ScanConfig currentLocation;
    public LocationMerger merger;
    public boolean initialized;

    public EventSlot<WifiEvent> wifiEvents;
    public EventSlot<Snapshot> sensorEvents;
    public EventSlot<ActivityEvent2> activityEvents;
    public EventSlot<RiskLevel> motionEvents;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
        int CONFIG = 1;
        int WIFI = 2;
        int USER_MOVEMENT = 4;
        int PREDICTION_RATE = 5;
    }

    private void startTracking() {
        Event3 event = new PayloadHolder(currentLocation);
        sendEvent(event);

        initialized = true;
    }

    private String sourceName(@SourceType int source) {
        switch (source) {
            case SourceType.CONFIG:
                return "[Config]";
            case SourceType.WIFI:
                return "[Wifi]";
            case SourceType.USER_MOVEMENT:
                return "[User Movement]";
            case SourceType.PREDICTION_RATE:
                return "[Prediction Rate]";
            default:
                return "[Unknown]";
        }
    }

    private void registerChannels() {
        bus.addHandler(WifiEvent.class, wifiEvents);
        bus.addHandler(Snapshot.class, sensorEvents);
        bus.addHandler(ActivityEvent2.class, activityEvents);
        bus.addHandler(RiskLevel.class, motionEvents);
    }

    private void loadState() {
        currentLocation = stateStore.getScanConfig();

        long stateTime = stateStore.getTimestamp();
        long now = SystemClock.elapsedRealtime();
        boolean isFullyReady = TimeUtil.isWithin(stateTime, now, MAX_AGE_MS) || TimeUtil.isWithin(stateTime, now);

        if (currentLocation == null || isFullyReady) {
            loadLocation();
            saveState(currentLocation, SourceType.CONFIG, now);
        }
    }

    private boolean shouldTrack() {
        boolean keepTracking = this.prefs.getBoolean(StringConstants2.TRACKING_ENABLED, true);
        return keepTracking && sensors.isPending();
    }

    private void loadLocation() {
        currentLocation = SignalSnapshot2.fromConfig(prefs);
    }

    @Override
    public void onStart() {
        bus.removeHandler(WifiEvent.class, wifiEvents);
        bus.removeHandler(Snapshot.class, sensorEvents);
        bus.removeHandler(ActivityEvent2.class, activityEvents);
        bus.removeHandler(RiskLevel.class, motionEvents);
        initialized = false;
        register();
    }

    @Override
    public void onConfigChanged() {
    }

    @Override
    public void onReady() {
        if (shouldTrack()) {
            startTracking();
        }
    }

    @Override
    public void onNetworkChanged() {
        if (shouldTrack()) {
            if (!initialized) {
                registerChannels();
                startTracking();
            }

            ScanConfig location = SignalSnapshot2.fromConfig(prefs);

            if (this.hasNewLocation(location, SourceType.CONFIG)) {
                currentLocation = location;
                saveState(currentLocation, SourceType.CONFIG, SystemClock.elapsedRealtime());

                Event3 event = new PayloadHolder(currentLocation);
                sendEvent(event);
            }
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        this.loadState();
        if (shouldTrack()) {
            registerChannels();
        }
    }

    public static class TrackerBuilder {
        private final Context context;
        private final EventSink bus;
        private StateSource stateStore;
        private ConsentManager sensors;
        private Config prefs;

        public TrackerBuilder(Context context, EventSink eventBus) {
            this.context = context;
            this.bus = eventBus;
        }

        public static StateSource getStateStore(TrackerBuilder builder) {
            return builder.stateStore;
        }

        public static ConsentManager getSensors(TrackerBuilder builder) {
            return builder.sensors;
        }

        public static EventSink getBus(TrackerBuilder builder) {
            return builder.bus;
        }

        public static Context getContext(TrackerBuilder builder) {
            return builder.context;
        }

        public static Config getPrefs(TrackerBuilder builder) {
            return builder.prefs;
        }

        public TrackerBuilder setSensors(ConsentManager sensors) {
            this.sensors = sensors;
            return this;
        }

        public TrackerBuilder setStateStore(StateSource stateStore) {
            this.stateStore = stateStore;
            return this;
        }

        public TrackerBuilder setPrefs(Config prefs) {
            this.prefs = prefs;
            return this;
        }

        public LocationTracker2 build() {
            return new LocationTracker2(this);
        }
    }

    private LocationTracker2(TrackerBuilder builder) {
        super(TrackerBuilder.getBus(builder));
        AppContext.init(TrackerBuilder.getContext(builder));
        this.sensors = TrackerBuilder.getSensors(builder);
        this.stateStore = TrackerBuilder.getStateStore(builder);
        this.prefs = TrackerBuilder.getPrefs(builder);

        this.merger = new LocationMerger.LocationMergerBuilder()
            .setStateStore(this.stateStore)
            .setContext(TrackerBuilder.getContext(builder))
            .setPrefs(TrackerBuilder.getPrefs(builder))
            .build();

        this.loadLocation();

        wifiEvents = new EventSlot<>(new ResultCallback<WifiEvent>(this) {
            @Override
            public void onEvent(WifiEvent event) {
                forwardChannel(LocationTracker2.this, event.getEvents());
            }
        });

        sensorEvents = new EventSlot<>(new ResultCallback<Snapshot>(this) {
            @Override
            public void onEvent(Snapshot event) {
                if (event != null) {
                    forwardEvent(LocationTracker2.this, event, SourceType.WIFI);
                }
            }
        });

        activityEvents = new EventSlot<>(new ResultCallback<ActivityEvent2>(this) {
            @Override
            public void onEvent(ActivityEvent2 activity) {
                if (activity != null) {
                    forwardEvent(LocationTracker2.this, activity, SourceType.USER_MOVEMENT);
                }
            }
        });

        motionEvents = new EventSlot<>(new ResultCallback<RiskLevel>(this) {
            @Override
            public void onEvent(RiskLevel prediction) {
                if (prediction != null) {
                    forwardEvent(LocationTracker2.this, prediction, SourceType.PREDICTION_RATE);
                }
            }
        });
    }

    public static void forwardChannel(LocationTracker2 tracker, EventSlot mmq) {
        tracker.publish(mmq);
    }

    public static void forwardEvent(LocationTracker2 tracker, Event3 event, @SourceType int source) {
        tracker.handleEvent(event, source);
    }

    private void publish(EventSlot<Event> mmq) {
        Event3 event = new PayloadHolder(currentLocation);
        sendEventTo(event, Collections.singleton(mmq));
    }

    private void handleEvent(Event3 event, @SourceType int source) {
        merger.merge(event, currentLocation);
        ScanConfig location = merger.getLocation();

        if (this.hasNewLocation(location, source)) {
            currentLocation = location;
            saveState(currentLocation, source, SystemClock.elapsedRealtime());

            Event3 savedEvent = new PayloadHolder(currentLocation);
            sendEvent(savedEvent);
        }
    }

    private void saveState(ScanConfig location, @SourceType int source, long timestamp) {
        stateStore.setScanConfig(location);
        stateStore.setSource(source);
        stateStore.setTimestamp(timestamp);
    }

    private boolean hasNewLocation(ScanConfig location, @SourceType int source) {
        int lastSource = stateStore.getSource();
        boolean overwriteCheck = (source != SourceType.CONFIG || lastSource == SourceType.CONFIG);
        return location != null && (this.currentLocation == null || overwriteCheck && !this.currentLocation.equals(location));
    }

}
