package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class GeofenceVisitTracker extends TrackerComponent {
    public static final int DEFAULT_RADIUS = 2800;
    public static final int DEFAULT_SPEED_LIMIT = 350;
    public static final long FIVE_MINUTES_MS;
    public static final boolean FLAG_DISABLED_A = false;
    public static final boolean FLAG_DISABLED_B = false;
    public static final boolean FLAG_ENABLED = true;
    public static final long ONE_DAY_MS;
    public static final int SEVEN_MINUTES_MS;
    private static final String logTag = ClassTags.tagFor(GeofenceVisitTracker.class);
    public LocationSample currentSnapshot;
    public boolean forceRefresh;
    private final CounterStore sessionProvider;
    private final ConsentManager connectivityChecker;
    private final Config configStore;
    private final StateSource locationStore;
    private final LocationGate permissionChecker;
    private final ActivityMonitor accountChecker;
    public ScanConfig currentConfig;
    public SpeedEstimator geofenceEvaluator;
    public EventSlot<StatusEvent> stateSubscriber;
    public EventSlot<GeofenceEvent> geofenceEventSubscriber;
    public EventSlot<FlagsConfig> locationSubscriber;
    public EventSlot<AttributeSet2> visitSubscriber;
    public EventSlot<Event> scanSubscriber;
    public EventSlot<MutableBooleanValue> lifecycleSubscriber;
    public EventSlot<BooleanFlag> connectivitySubscriber;

    public static class Builder {
        private ActivityMonitor sessionStore;
        private ConsentManager connectivity;
        private CounterStore deviceIds;
        private LocationGate permissions;
        private Config configStore;
        private StateSource locationStore;
        private final Context appContext;
        private final EventSink config;


        public Builder(Context appContext, EventSink config) {
            this.appContext = appContext;
            this.config = config;
        }

        public static ActivityMonitor getSessionStore(Builder builder) {
            return builder.sessionStore;
        }

        public static ConsentManager getConnectivity(Builder builder) {
            return builder.connectivity;
        }

        public static CounterStore getDeviceIds(Builder builder) {
            return builder.deviceIds;
        }

        public static EventSink getConfig(Builder builder) {
            return builder.config;
        }

        public static StateSource getStateSource(Builder builder) {
            return builder.locationStore;
        }

        public static LocationGate getConfigStore(Builder builder) {
            return builder.permissions;
        }

        public static Context getAppContext(Builder builder) {
            return builder.appContext;
        }

        public static Config getLocationStore(Builder builder) {
            return builder.configStore;
        }

        public Builder setDeviceIds(CounterStore deviceIds) {
            this.deviceIds = deviceIds;
            return this;
        }

        public Builder setConnectivity(ConsentManager connectivity) {
            this.connectivity = connectivity;
            return this;
        }

        public Builder setLocationStore(StateSource locationStore) {
            this.locationStore = locationStore;
            return this;
        }

        public Builder setPermissions(LocationGate permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setConfigStore(Config configStore) {
            this.configStore = configStore;
            return this;
        }

        public Builder setSessionStore(ActivityMonitor sessionStore) {
            this.sessionStore = sessionStore;
            return this;
        }

        public GeofenceVisitTracker build() {
            return new GeofenceVisitTracker(this);
        }
    }

    private void sendStatusRequest() {
        sendEvent(new BusMessage.Builder().setType(2).setGeofenceSlot(this.geofenceEventSubscriber).build());
    }

    private ScanConfig loadConfig() {
        ScanConfig fromConfig = SignalSnapshot2.fromConfig(this.configStore);
        return fromConfig == null ? new ScanConfig() : fromConfig;
    }

    private void refreshFromLocation() {
        AttributeSet2 state = this.locationStore.getState();
        if (state == null) {
            return;
        }
        if (state.getRecord().isExiting() && this.currentSnapshot != null) {
            dispatchSnapshot(this.currentSnapshot);
        }
    }

    private float computeSearchRadius() {
        int max = this.configStore.getInt(StringConstants2.GEOFENCE_MIN_RADIUS, 350);
        float f = (float) max;
        if (this.forceRefresh) {
            float lastAccuracy = this.locationStore.getLastAccuracy();
            if (!(lastAccuracy > 0.0f)) {
                lastAccuracy = f;
            } else {
                lastAccuracy *= 2.0f;
            }
            f = Math.min((float) this.configStore.getInt(StringConstants2.GEOFENCE_MAX_RADIUS, 2800), lastAccuracy);
        }
        this.locationStore.setRadius(f);
        return f;
    }

    private boolean isReadyToTrack() {
        return this.configStore.getBoolean(StringConstants2.VISITS_PREDICTOR_ENABLED, true) && this.connectivityChecker.isPending() && hasPermission();
    }

    private boolean hasPermission() {
        return this.permissionChecker.isAllowed();
    }

    private void refresh() {
        if (isReadyToTrack() && isAvailable()) {
            refreshFromLocation();
        } else {
            onConfigChanged();
        }
    }

    public boolean isAvailable() {
        return DeviceCheck.isSupported(AppContext.get()) && this.accountChecker.isMonitoring();
    }

    public boolean isVisitsEnabled() {
        return this.configStore.getBoolean(StringConstants2.VISITS_GEOFENCE_ENABLED, false);
    }

    public boolean isGeofenceEnabled() {
        return this.configStore.getBoolean(StringConstants2.DWELL_GEOFENCE_ENABLED, false);
    }

    @Override
    public void onConfigChanged() {
        sendStatusRequest();
    }

    public GeofenceVisitTracker(Builder builder) {
        super(Builder.getConfig(builder));
        AppContext.set(Builder.getAppContext(builder));
        this.sessionProvider = Builder.getDeviceIds(builder);
        this.connectivityChecker = Builder.getConnectivity(builder);
        this.configStore = Builder.getLocationStore(builder);
        this.locationStore = Builder.getStateSource(builder);
        this.permissionChecker = Builder.getConfigStore(builder);
        this.accountChecker = Builder.getSessionStore(builder);
        this.currentConfig = loadConfig();
        this.geofenceEvaluator = new SpeedEstimator(this.configStore);
        EventHandlerBase<StatusEvent> stateListener = new EventHandlerBase<StatusEvent>(this) {

            @Override
            public void onCommand(ResultCode resultCode) {
            }

            @Override
            public void onEvent(StatusEvent statusEvent) {
            }
        };
        this.stateSubscriber = new EventSlot<>(stateListener);
        ResultCallback<GeofenceEvent> geofenceListener = new ResultCallback<GeofenceEvent>(this) {

            @Override
            public void onEvent(GeofenceEvent event) {
                if (isReadyToTrack() && GeofenceVisitTracker.this.isAvailable()) {
                    handleGeofenceEvent(event);
                }
            }
        };
        this.geofenceEventSubscriber = new EventSlot<>(geofenceListener);
        AbstractEventHandler2 locationListener = new AbstractEventHandler2(this) {

            @Override
            public void handleCommand(ResultCode resultCode) {
            }

            @Override
            public void handleEvent(FlagsConfig config) {
                if (isReadyToTrack() && GeofenceVisitTracker.this.isAvailable() && config.getConfig() != null) {
                    applyConfig(config.getConfig());
                }
            }
        };
        this.locationSubscriber = new EventSlot<>(locationListener);
        ResultCallback<AttributeSet2> visitListener = new ResultCallback<AttributeSet2>(this) {

            @Override
            public void onEvent(AttributeSet2 visit) {
                if (isReadyToTrack() && GeofenceVisitTracker.this.isAvailable()) {
                    handleVisit(visit);
                }
            }
        };
        this.visitSubscriber = new EventSlot<>(visitListener);
        ResultCallback<Event> scanListener = new ResultCallback<Event>(this) {

            @Override
            public void onEvent(Event event) {
                applyConfig(((PayloadHolder) event).getPayload());
            }
        };
        this.scanSubscriber = new EventSlot<>(scanListener);
        ResultCallback<MutableBooleanValue> lifecycleListener = new ResultCallback<MutableBooleanValue>(this) {

            @Override
            public void onEvent(MutableBooleanValue mutableBooleanValue) {
                refresh();
            }
        };
        this.lifecycleSubscriber = new EventSlot<>(lifecycleListener);
        ResultCallback<BooleanFlag> connectivityListener = new ResultCallback<BooleanFlag>(this) {

            @Override
            public void onEvent(BooleanFlag booleanFlag) {
                if (isAvailable() && isReadyToTrack() && booleanFlag.getEnabled()) {
                    sendEvent(new BusMessage.Builder().setType(1).setGeofenceSlot(GeofenceVisitTracker.this.geofenceEventSubscriber).build());
                    return;
                }
                onConfigChanged();
            }
        };
        this.connectivitySubscriber = new EventSlot<>(connectivityListener);
    }

    @Override
    public void onStart() {
        this.bus.removeHandler(AttributeSet2.class, this.visitSubscriber);
        this.bus.removeHandler(PayloadHolder.class, this.scanSubscriber);
        this.bus.removeHandler(GeofenceEvent.class, this.geofenceEventSubscriber);
        this.bus.removeHandler(MutableBooleanValue.class, this.lifecycleSubscriber);
        this.bus.removeHandler(BooleanFlag.class, this.connectivitySubscriber);
        this.currentSnapshot = null;
        this.forceRefresh = false;
        register();
    }

    @Override
    public void onReady() {
        if (!isGeofenceEnabled() && !isVisitsEnabled()) {
            sendStatusRequest();
        }
        if (isReadyToTrack() && isAvailable()) {
            sendEvent(new BusMessage.Builder().setType(1).setGeofenceSlot(this.geofenceEventSubscriber).build());
        } else {
            onConfigChanged();
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        this.bus.addHandler(PayloadHolder.class, this.scanSubscriber);
        this.bus.addHandler(AttributeSet2.class, this.visitSubscriber);
        this.bus.addHandler(GeofenceEvent.class, this.geofenceEventSubscriber);
        this.bus.addHandler(MutableBooleanValue.class, this.lifecycleSubscriber);
        this.bus.addHandler(BooleanFlag.class, this.connectivitySubscriber);
    }

    private void handleVisit(AttributeSet2 visit) {
        if (isVisitMissingSnapshot(visit)) {
            sendEvent(FlaggedItems.ofFlagged(this.locationSubscriber));
            return;
        }
        ActivityRecord4 record = visit.getRecord();
        Attribute transition = record.getAttribute();
        if (transition == null || transition.getSource() == null) {
            return;
        }
        LocationSample snapshot = transition.getSource().getSnapshot();
        if (snapshot == null) {
            return;
        }
        sendStatusRequest();
        if (record.isEntering()) {
            if (isGeofenceEnabled()) {
                processVisitTransition(record, visit.getPrevious());
            }
        } else if (record.isExiting() && isVisitsEnabled()) {
            dispatchSnapshot(snapshot);
        }
    }

    private boolean isVisitMissingSnapshot(AttributeSet2 visit) {
        ActivityRecord4 record = visit.getRecord();
        if (!record.isExiting()) {
            return false;
        }
        Attribute transition = record.getAttribute();
        return transition == null || transition.getSource() == null;
    }

    private void handleGeofenceEvent(GeofenceEvent event) {
        if (event != null) {
            sendEvent(new VisitSnapshot.VisitSnapshotBuilder().setVisitId("geofence").setTimestamp(this.sessionProvider.getValue()).setConfidence(Integer.valueOf(event.getType())).build());
            AttributeSet2 state = this.locationStore.getState();
            if (state == null) {
                return;
            }
            if (state.getRecord().isExiting() && event.getType() == 2) {
                this.forceRefresh = true;
            }
        }
    }

    private void applyConfig(ScanConfig config) {
        if (!this.currentConfig.equals(config)) {
            this.currentConfig = config;
            if (!isReadyToTrack() || !isAvailable()) {
                onConfigChanged();
            } else {
                refreshFromLocation();
            }
        }
    }

    private void dispatchSnapshot(LocationSample snapshot) {
        if (isVisitsEnabled()) {
            this.currentSnapshot = snapshot;
            double computeSearchRadius = (double) computeSearchRadius();
            this.forceRefresh = false;
            DeviceSnapshot buildGeofenceRequest = buildGeofenceRequest(this.currentSnapshot.getLatitude(), this.currentSnapshot.getLongitude(), computeSearchRadius, false);
            sendEvent(new BusMessage.Builder().setType(1).setStateSlot(this.stateSubscriber).setGeofenceSlot(this.geofenceEventSubscriber).setItems(Collections.singletonList(buildGeofenceRequest)).build());
        }
    }

    private void processVisitTransition(ActivityRecord4 record, ActivityRecord4 previous) {
        if (isGeofenceEnabled()) {
            Attribute transition = record.getAttribute();
            if (transition != null) {
                Attribute transition2 = previous != null ? previous.getAttribute() : null;
                ActivityEvent2 estimate = this.geofenceEvaluator.estimate(transition2, transition);
                sendEvent(estimate);
                double score = estimate.getScore();
                LocationSample snapshot = transition.getSource().getSnapshot();
                this.currentSnapshot = snapshot;
                DeviceSnapshot buildGeofenceRequest = buildGeofenceRequest(snapshot.getLatitude(), this.currentSnapshot.getLongitude(), score, true);
                sendEvent(new BusMessage.Builder().setType(1).setStateSlot(this.stateSubscriber).setGeofenceSlot(this.geofenceEventSubscriber).setItems(Collections.singletonList(buildGeofenceRequest)).build());
            }
        }
    }

    public DeviceSnapshot buildGeofenceRequest(double latitude, double longitude, double radius, boolean dwell) {
        DeviceSnapshot.Builder builder = DeviceSnapshot.builder();
        int i = 2;
        if (dwell) {
            builder.setStatus(Integer.valueOf((int) this.configStore.getLong(StringConstants2.DWELL_LOITERING_DELAY, FIVE_MINUTES_MS)));
            i = 6;
        }
        return builder.setName(dwell ? "visits_predictor_dwell_geofence_id" : "visits_predictor_geofence_id").setLatitude(Double.valueOf(latitude)).setLongitude(Double.valueOf(longitude)).setAccuracy(Double.valueOf(radius)).setTimestamp(Long.valueOf(SystemClock.elapsedRealtime() + this.configStore.getLong(StringConstants2.GEOFENCE_EXPIRATION, ONE_DAY_MS))).setBatteryLevel(i).setCount(Integer.valueOf(i)).setSignal(Integer.valueOf(i)).setPriority(this.configStore.getInt(StringConstants2.GEOFENCE_PRIORITY, SEVEN_MINUTES_MS)).build();
    }

    static {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        FIVE_MINUTES_MS = timeUnit.toMillis(5);
        ONE_DAY_MS = TimeUnit.DAYS.toMillis(1);
        SEVEN_MINUTES_MS = (int) timeUnit.toMillis(7);
    }
}
