package com.alvotia.core;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.location.GeofencingEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeofenceReceiver extends TrackerComponent {
    private static final String TAG = ClassTags.tagFor(GeofenceReceiver.class);

    public boolean enabled;
    private final LocationGate locationChecker;
    public GeofenceStore store;
    public Set<EventSlot<TransitionEvent>> pendingListeners;
    public EventSlot<GeofenceEvent> eventListener;
    public EventSlot<TransitionRequest> transitionListener;

    public GeofenceReceiver(Builder builder) {
        super(Builder.getConfig(builder));
        AppContext.setContext(Builder.getContext(builder));
        locationChecker = Builder.getFilter(builder);
        store = GeofenceStore.create(AppContext.getContext(), this);
        pendingListeners = new HashSet<>();
        eventListener = new EventSlot<>(new ResultCallback<GeofenceEvent>(this) {
            @Override
            public void onEvent(GeofenceEvent change) {
                if (GeofenceReceiver.this.enabled) {
                    handleIntentFor(GeofenceReceiver.this, change.getDevices(), change.getListener());
                }
            }
        });
        transitionListener = new EventSlot<>(new ResultCallback<TransitionRequest>(this) {
            @Override
            public void onEvent(TransitionRequest pairRequest) {
                if (GeofenceReceiver.this.enabled) {
                    switch (pairRequest.getType()) {
                        case 1:
                            dispatchCollectionFor(GeofenceReceiver.this, pairRequest.getCollection(), pairRequest.getListener(), pairRequest.getPairListener());
                            break;
                        case 2:
                            if (pairRequest.getPairListener() != null) {
                                dispatchPair(GeofenceReceiver.this, pairRequest.getListener(), pairRequest.getPairListener());
                            } else {
                                sendRequest(pairRequest.getCollection(), pairRequest.getListener());
                            }
                            break;
                    }
                }
            }
        });
    }

    private void sendEnterEvents(Collection<DeviceSnapshot> geofences, EventSlot<RequestEvent> listener) {
        if (listener != null) {
            sendEventTo(new RequestEvent(1, geofences), Collections.singletonList(listener));
        }
    }

    public static void sendAndRemoveFor(GeofenceReceiver geofenceReceiver, Collection collection, EventSlot eventSlot) {
        geofenceReceiver.sendExitEvents(collection, eventSlot);
    }

    public static void handleIntentFor(GeofenceReceiver geofenceReceiver, String intentExtra, Bundle geofencingEvent) {
        geofenceReceiver.onIntentReceived(intentExtra, geofencingEvent);
    }

    @Override
    public void onConfigChanged() {
        sendCurrentState();
    }

    private void sendCurrentState() {
        sendRequest(store.getAllGeofences(), null);
    }

    public static void sendRemoveEventsFor(GeofenceReceiver geofenceReceiver, Collection collection, EventSlot eventSlot) {
        geofenceReceiver.sendAndRemove(collection, eventSlot);
    }

    @Override
    public void onStart() {
        pendingListeners.clear();
        bus.removeHandler(GeofenceEvent.class, eventListener);
        bus.removeHandler(TransitionRequest.class, transitionListener);
        register();
    }

    public boolean hasFinePermission() {
        return PermissionUtils.hasFine(AppContext.getContext());
    }

    @Override
    public void onStop() {
    }

    public boolean hasBackgroundPermission() {
        return PermissionUtils.hasBackground(AppContext.getContext());
    }

    @Override
    public void prepare() {
        super.prepare();
        bus.remove(getTag());
        bus.addHandler(GeofenceEvent.class, eventListener);
        bus.addHandler(TransitionRequest.class, transitionListener);
        this.enabled = hasFinePermission();
    }

    public void sendRequest(Collection<DeviceSnapshot> geofences, EventSlot<RequestEvent> listener) {
        sendEvent(createRequest(geofences, listener));
    }

    private void sendAndRemove(Collection<DeviceSnapshot> geofences, EventSlot<RequestEvent> listener) {
        if (listener != null) {
            sendEventTo(ResultCode.externalApi(), Collections.singletonList(listener));
        }

        if (geofences != null) {
            store.removeAll(geofences);
        }
    }

    public static void dispatchCollectionFor(GeofenceReceiver geofenceReceiver, Collection collection, EventSlot eventSlot, EventSlot pairSlot) {
        geofenceReceiver.handleCollection(collection, eventSlot, pairSlot);
    }

    private void sendExitEvents(Collection<DeviceSnapshot> geofences, EventSlot<RequestEvent> listener) {
        if (listener != null) {
            sendEventTo(new RequestEvent(2, geofences), Collections.singletonList(listener));
        }

        if (geofences != null) {
            store.removeAll(geofences);
        }
    }

    public static void dispatchPair(GeofenceReceiver geofenceReceiver, EventSlot eventSlot, EventSlot pairSlot) {
        geofenceReceiver.handleNotification(eventSlot, pairSlot);
    }

    public static void dispatchEventsFor(GeofenceReceiver geofenceReceiver, Collection collection, EventSlot eventSlot) {
        geofenceReceiver.sendEnterEvents(collection, eventSlot);
    }

    public static void dispatchFor(GeofenceReceiver geofenceReceiver, EventSlot eventSlot) {
        geofenceReceiver.sendTo(eventSlot);
    }

    public GeofencingEvent buildEvent(String extra, Bundle event) {
        Intent intent = new Intent(extra);
        intent.putExtras(event);
        return GeofenceParser.fromIntent(intent);
    }

    private void handleCollection(final Collection<DeviceSnapshot> geofences, final EventSlot<RequestEvent> listener, EventSlot<TransitionEvent> handler) {
        if (hasBackgroundPermission()) {
            if (geofences != null) {
                store.saveAll(geofences, handler.getListener().getClass().getName());
                EventSlot resultSlot = new EventSlot<>(new ResultHandler<DeviceBatch>(this) {
                    @Override
                    public void onResult(DeviceBatch status) {
                        dispatchEventsFor(GeofenceReceiver.this, geofences, listener);
                    }

                    @Override
                    public void onResult(ResultCode code) {
                        sendRemoveEventsFor(GeofenceReceiver.this, geofences, listener);
                    }
                });

                sendEvent(new FetchResult(1, geofences, resultSlot));
            }

            pendingListeners.add(handler);
        } else {
            sendAndRemove(geofences, listener);
        }
    }

    private void handleNotification(EventSlot<RequestEvent> eventSlot, EventSlot<TransitionEvent> handler) {
        sendEvent(createRequest(store.getGeofencesFor(handler.getListener().getClass().getName()), eventSlot));
    }

    private void handleGeofenceEvent(GeofencingEvent geofencingEvent) {

        Location location = geofencingEvent.getTriggeringLocation();
        boolean inside = locationChecker.isInside(location);
        LocationSample locationSample = null;

        if (location != null) {
            locationSample = LocationSample.fromLocation(location);
        }

        List<String> fences = GeofenceUtils.toGeofenceIds(geofencingEvent.getTriggeringGeofences());
        Set<EventSlot<TransitionEvent>> notificationRequests = new HashSet<>();

        final Map<String, Collection<String>> geofencesById = store.groupByClass(fences);
        for (final EventSlot<TransitionEvent> pendingListener : pendingListeners) {
            Collection<String> geofenceIdById = geofencesById.get(pendingListener.getListener().getClass().getName());
            if (geofenceIdById != null) {
                notificationRequests.add(pendingListener);
            }
        }

        TransitionEvent transitionEvent = new TransitionEvent.Builder()
                .location(locationSample)
                .transition(geofencingEvent.getGeofenceTransition())
                .geofenceIds(store.getGeofencesForIds(fences))
                .inside(inside)
                .build();

        if (locationChecker.shouldReport(location)) {
            sendEvent(new FlagsConfig.Builder()
                    .location(locationSample)
                    .enabled(false)
                    .inside(inside)
                    .threshold(locationChecker.getThreshold())
                    .build());
        }

        sendEventTo(transitionEvent, notificationRequests);
    }

    private void sendTo(EventSlot<RequestEvent> listener) {
        if (listener != null) {
            sendEventTo(ResultCode.externalApi(), Collections.singletonList(listener));
        }
    }

    private FetchResult createRequest(final Collection<DeviceSnapshot> geofences, final EventSlot<RequestEvent> listener) {
        EventSlot<DeviceBatch> resultSlot = new EventSlot<>(new ResultHandler<DeviceBatch>(this) {
            @Override
            public void onResult(DeviceBatch status) {
                sendAndRemoveFor(GeofenceReceiver.this, geofences, listener);
            }

            @Override
            public void onResult(ResultCode code) {
                dispatchFor(GeofenceReceiver.this, listener);
            }
        });
        return new FetchResult(2, geofences, resultSlot);
    }

    private void onIntentReceived(String intentExtra, Bundle geofencingEvent) {
        if (IntentActions.GEOFENCE_TRANSITION.getAction().equals(intentExtra)) {
            GeofencingEvent event = buildEvent(intentExtra, geofencingEvent);
            if (!event.hasError()) {
                handleGeofenceEvent(event);
            }
        }
    }

    public static class Builder {
        private LocationGate filter;
        private final Context context;
        private final EventSink config;

        public Builder(Context context, EventSink config) {
            this.context = context;
            this.config = config;
        }

        public static LocationGate getFilter(Builder geofenceReceiver) {
            return geofenceReceiver.filter;
        }

        public static EventSink getConfig(Builder geofenceReceiver) {
            return geofenceReceiver.config;
        }

        public static Context getContext(Builder geofenceReceiver) {
            return geofenceReceiver.context;
        }

        public Builder setFilter(LocationGate filter) {
            this.filter = filter;
            return this;
        }

        public GeofenceReceiver build() {
            return new GeofenceReceiver(this);
        }
    }
}
