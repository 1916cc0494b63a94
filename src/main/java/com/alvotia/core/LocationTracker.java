package com.alvotia.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LocationTracker extends TrackerComponent implements LocationListener {
    public static final String TAG = ClassTags.tagFor(LocationTracker.class);
    public EventSlot<BundleEvent> fxSubscriber;
    public EventSlot<FlaggedItems> hdSubscriber;
    private final Config settings;
    public LocationHolder locationCache;
    private final LocationGate locationPolicy;
    public LocationProvider locationManager;
    private final CounterStore clock;
    private DelayedTaskScheduler timer;
    public boolean requesting;
    public Set<EventSlot<FlagsConfig>> pendingCallbacks;
    public FlagsConfig lastResult;
    public FusedLocationSource scheduler;
    public FusedLocationSource.Listener schedulerListener;
    public static final long LOCATION_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15L);
    public static final long PASSIVE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5L);
    public static final long MIN_DISTANCE_METERS = 200;
    private static final long FRESHNESS_WINDOW_MS = TimeUnit.SECONDS.toMillis(2L); // 2 seconds freshness window
    private static final long MAX_LOCATION_AGE_MS = TimeUnit.MINUTES.toMillis(2L); // Maximum age for a cached location to count as fresh
    private static final boolean TRACKING_ENABLED = true;
    private static final boolean VERBOSE = false;

    public static class LocationTrackerBuilder {
        private final Context context;
        private final EventSink options;
        private Config settings;
        private CounterStore clock;
        private LocationProvider locationManager;
        private LocationGate locationPolicy;

        public LocationTrackerBuilder(Context context, EventSink options) {
            this.context = context;
            this.options = options;
        }

        public LocationTrackerBuilder setClock(CounterStore clock) {
            this.clock = clock;
            return this;
        }

        public LocationTrackerBuilder setSettings(Config settings) {
            this.settings = settings;
            return this;
        }

        public LocationTrackerBuilder setLocationManager(LocationProvider locationManager) {
            this.locationManager = locationManager;
            return this;
        }

        public LocationTrackerBuilder setLocationPolicy(LocationGate locationPolicy) {
            this.locationPolicy = locationPolicy;
            return this;
        }

        public LocationTracker build() {
            return new LocationTracker(this);
        }

        public static Context getContext(LocationTrackerBuilder b) {
            return b.context;
        }

        public static EventSink getOptions(LocationTrackerBuilder b) {
            return b.options;
        }

        public static Config getSettings(LocationTrackerBuilder b) {
            return b.settings;
        }

        public static CounterStore getClock(LocationTrackerBuilder b) {
            return b.clock;
        }

        public static LocationProvider getLocationManager(LocationTrackerBuilder b) {
            return b.locationManager;
        }

        public static LocationGate getLocationPolicy(LocationTrackerBuilder b) {
            return b.locationPolicy;
        }
    }

    public LocationTracker(LocationTrackerBuilder builder) {
        super(LocationTrackerBuilder.getOptions(builder));
        AppContext.setContext(LocationTrackerBuilder.getContext(builder));

        pendingCallbacks = new HashSet();
        this.clock = LocationTrackerBuilder.getClock(builder);
        this.settings = LocationTrackerBuilder.getSettings(builder);
        this.locationManager = LocationTrackerBuilder.getLocationManager(builder);
        this.locationPolicy = LocationTrackerBuilder.getLocationPolicy(builder);
        this.hdSubscriber = new EventSlot(new ResultCallback<FlaggedItems>(this) {
            @Override
            public void onEvent(FlaggedItems event) {
                LocationTracker.dispatchRequest(LocationTracker.this, event.getItems(), event.getKind());
            }
        });

        this.fxSubscriber = new EventSlot(new ResultCallback<BundleEvent>(this) {
            @Override
            public void onEvent(BundleEvent event) {
                String type = event.getAction();
                if (EventAction.LOCATION.getValue().equals(type)) {
                    LocationTracker.handleSettingsEvent(LocationTracker.this, event);
                }
            }
        });

        locationCache = new LocationHolder();
        scheduler = new FusedLocationSource(AppContext.getContext(), settings);
        schedulerListener = new FusedLocationSource.Listener() {
            @Override
            public void onError(final ResultCode result) {
                LocationTracker.postTask(LocationTracker.this, new Runnable() {
                    @Override
                    public void run() {
                        requesting = false;
                        LocationTracker.dispatchStatus(LocationTracker.this, result);
                    }
                });
            }

            @Override
            public void onLocation(Location location) {
                onLocationChanged(location);
            }
        };
    }

    private boolean isNetworkAllowed() {
        return settings.getBoolean(StringConstants2.NETWORK_PROVIDER_ENABLED, true);
    }

    private boolean isGpsEnabled() {
        return settings.getBoolean(StringConstants2.GPS_PROVIDER_ENABLED, false);
    }

    public long getUpdateInterval() {
        return settings.getLong(StringConstants2.LOCATION_TIMEOUT, LOCATION_TIMEOUT_MS);
    }

    private FlagsConfig createLocationResult() {
        Location location = getBestLastLocation();
        boolean centered = locationPolicy.isCentered(location);
        if (location != null && !locationCache.isSameLocation(location) && locationPolicy.isAccepted(location)
                && !centered && isFresh(location)) {
            locationCache.setLocation(location);
            return new FlagsConfig.Builder()
                    .setConfig(LocationSample.fromLocation(location))
                    .setRequested(false)
                    .setCentered(false)
                    .setState(locationPolicy.getState())
                    .build();
        }
        return null;
    }

    private boolean isFresh(Location location) {
        long currentTime = clock.getValue();
        long locationTime = location.getTime();
        long ageMillis = currentTime - locationTime;
        return ageMillis <= MAX_LOCATION_AGE_MS;
    }

    private Location getBestLastLocation() {
        Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (gpsLocation != null && networkLocation != null) {
            long gpsAge = gpsLocation.getTime() - networkLocation.getTime();
            if (Math.abs(gpsAge) > MAX_LOCATION_AGE_MS) {
                return gpsAge > 0 ? gpsLocation : networkLocation;
            } else {
                return gpsLocation.getAccuracy() < networkLocation.getAccuracy() ? gpsLocation : networkLocation;
            }
        } else if (gpsLocation != null) {
            return gpsLocation;
        } else {
            return networkLocation;
        }
    }

    // -------------------- Component lifecycle ------------------- //
    @Override
    public void onStart() {
        pendingCallbacks.clear();
        if (timer != null) timer.cancelTask();
        locationManager.removeUpdates(this);
        scheduler.stop();
        bus.removeHandler(FlaggedItems.class, hdSubscriber);
        bus.removeHandler(BundleEvent.class, fxSubscriber);
        requesting = false;
        lastResult = null;
        register();
    }

    @Override
    public void onConfigChanged() {
        locationManager.removeUpdates(this);
    }

    public boolean isLocationStale() {
        boolean stale = true;
        if (lastResult != null) {
            LocationSample ic = lastResult.getConfig();
            long now = clock.getValue();
            if (ic != null && (now - ic.getTime() <= FRESHNESS_WINDOW_MS)) {
                stale = false;
            }
        }
        return stale;
    }

    @Override
    public void onReady() {
        if (locationManager.isUsable(LocationManager.PASSIVE_PROVIDER)) {
            locationManager.requestUpdates(LocationManager.PASSIVE_PROVIDER, PASSIVE_INTERVAL_MS, MIN_DISTANCE_METERS, this, bus.getFlow(getTag()).getLooper());
        }
        if (lastResult != null) {
            sendEvent(lastResult);
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        bus.addHandler(FlaggedItems.class, hdSubscriber);
        bus.addHandler(BundleEvent.class, fxSubscriber);

        if (locationManager.isUsable(LocationManager.PASSIVE_PROVIDER)) {
            lastResult = createLocationResult();
        }
        scheduler.setListener(schedulerListener);
        scheduler.setFlow(bus.getFlow(getTag()));
    }

    @Override
    public void onLocationChanged(final Location location) {
        dispatchIfStarted(new Runnable() {
            @Override
            public void run() {
                if (timer != null) timer.cancelTask();

                if (locationCache.isSameLocation(location)) {
                    ResultCode status = ResultCode.systemPolicy(8);
                    LocationTracker.notifyAllCallbacks(LocationTracker.this, status, new HashSet(pendingCallbacks));
                    pendingCallbacks.clear();
                    requesting = false;
                    return;
                }

                if (!getLocationPolicy(LocationTracker.this).isAccepted(location)) {
                    ResultCode status = ResultCode.systemService(8);
                    LocationTracker.notifyRemoteCallbacks(LocationTracker.this, status, new HashSet(pendingCallbacks));
                    pendingCallbacks.clear();
                    requesting = false;
                    return;
                }

                boolean fetching = requesting;
                requesting = false;
                if (location != null) {
                    locationCache.setLocation(new Location(location));
                    // Create new location result
                    boolean centered = getLocationPolicy(LocationTracker.this).isCentered(location);
                    lastResult = new FlagsConfig.Builder()
                            .setConfig(LocationSample.fromLocation(location))
                            .setRequested(fetching)
                            .setCentered(centered)
                            .setState(getLocationPolicy(LocationTracker.this).getState())
                            .build();
                    LocationTracker.notifyWithResult(LocationTracker.this, lastResult, new HashSet(pendingCallbacks));
                } else {
                    ResultCode status = ResultCode.systemService(8);
                    LocationTracker.notifyLocalCallbacks(LocationTracker.this, status, new HashSet(pendingCallbacks));
                }
                pendingCallbacks.clear();
            }
        });
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (lastResult == null) {
            lastResult = createLocationResult();
            if (isLocationStale()) {
                requestUpdates(null, 1);
            } else {
                sendEvent(lastResult);
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    private void requestUpdates(EventSlot<FlagsConfig> callback, int method) {
        if (isLocationStale()) {
            if (callback != null)
                pendingCallbacks.add(callback);

            if (!requesting) {
                // method 1 starts an active location request
                if (method == 1) {
                    TaskCallback task = new TaskCallback() {
                        @Override
                        public void execute() {
                            LocationTracker.postRunnable(LocationTracker.this, new Runnable() {
                                @Override
                                public void run() {
                                    requesting = false;
                                    LocationTracker.dispatchStatus(LocationTracker.this, ResultCode.timeout(8));
                                }
                            });
                        }
                    };

                    boolean sensorEnabled = scheduler.isAvailable();
                    if (sensorEnabled && locationManager.hasAnyProvider()) {
                        scheduler.requestLocation();
                        requesting = true;
                        timer = new DelayedTaskScheduler(bus.getFlow(getTag()), task);
                        timer.scheduleIn(getUpdateInterval());
                    } else if (locationManager.hasAnyProvider()) {
                        boolean requestSucceeded = false;
                        if (isGpsEnabled())
                            requestSucceeded = locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER,
                                    this, bus.getFlow(getTag()).getLooper());

                        if (isNetworkAllowed()) {
                            requestSucceeded |= locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, bus.getFlow(getTag()).getLooper());
                        }

                        if (requestSucceeded) {
                            requesting = true;
                            timer = new DelayedTaskScheduler(bus.getFlow(getTag()), task);
                            timer.scheduleIn(getUpdateInterval());
                        } else {
                            stopWithStatus(ResultCode.serviceUnavailable(8));
                        }
                    } else {
                        stopWithStatus(ResultCode.serviceUnavailable(8));
                    }
                } else if (!locationManager.hasAnyProvider()) {
                    stopWithStatus(ResultCode.serviceUnavailable(8));
                }
            }
        } else if (callback != null) {
            sendEventTo(lastResult, Collections.singletonList(callback));
        }
    }

    private void stopWithStatus(ResultCode status) {
        if (timer != null) timer.cancelTask();
        sendMessageTo(status, new HashSet<>(pendingCallbacks));
        pendingCallbacks.clear();
    }

    private static void dispatchRequest(LocationTracker t, EventSlot callback,
                                        int method) {
        t.requestUpdates(callback, method);
    }

    private static void dispatchStatus(LocationTracker t, ResultCode status) {
        t.stopWithStatus(status);
    }

    private static void postTask(LocationTracker t, Runnable r) {
        t.safeRun(r);
    }

    private static void notifyWithResult(LocationTracker t, Keyed event,
                                         Collection<EventSlot<FlagsConfig>> callbacks) {
        t.sendEventTo(event, callbacks);
    }

    private static void notifyAllCallbacks(LocationTracker t, ResultType result,
                                           Collection<EventSlot<FlagsConfig>> callbacks) {
        t.sendMessageTo(result, callbacks);
    }

    private static void notifyRemoteCallbacks(LocationTracker t, ResultType result,
                                              Collection<EventSlot<FlagsConfig>> callbacks) {
        t.sendMessageTo(result, callbacks);
    }

    private static void notifyLocalCallbacks(LocationTracker t, ResultType result,
                                             Collection<EventSlot<FlagsConfig>> callbacks) {
        t.sendMessageTo(result, callbacks);
    }

    private static void postRunnable(LocationTracker t, Runnable r) {
        t.safeRun(r);
    }

    private static LocationGate getLocationPolicy(LocationTracker t) {
        return t.locationPolicy;
    }

    private static void handleSettingsEvent(LocationTracker t, BundleEvent event) {
        t.handleFxUpdate(event);
    }

    private void handleFxUpdate(BundleEvent event) {
        BaseBundle data = event.getExtras();
        if (data != null) {
            onLocationChanged((Location) data.get("location"));
        }
    }
}
