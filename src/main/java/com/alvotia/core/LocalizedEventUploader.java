package com.alvotia.core;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Takes the events the host app tracks (a {@link KeyValueBundle} on the event sink), keeps each in the
 * layer's event store and sends what the store holds, as one batch on the bulk queue, through the events
 * client. The rows a batch carried are deleted once the server accepted it; after a failure they stay
 * for the next batch.
 */
public class LocalizedEventUploader {
    private final EventStore2 store;
    private final EventsApiClient client;
    private final Subscription<KeyValueBundle> subscription;

    public LocalizedEventUploader(EventStore2 store, EventsApiClient client) {
        this.store = store;
        this.client = client;
        this.subscription = new Subscription<>(null, null, new EventCallback<KeyValueBundle>() {
            @Override
            public void onEvent(KeyValueBundle event) {
                if (LocalizedEventUploader.this.store.addEvent(toEvent(event)) != 3) {
                    upload();
                }
            }
        });
    }

    public Subscription<KeyValueBundle> getSubscription() {
        return subscription;
    }

    private static Event2 toEvent(KeyValueBundle bundle) {
        long now = System.currentTimeMillis();
        JSONObject values = new JSONObject();
        try {
            values.put(EventKeys.NAME, bundle.getKey());
            values.put(EventKeys.TIMESTAMP, now);
            Map<String, String> properties = bundle.getValues();
            values.put(EventKeys.VALUE, properties != null ? new JSONObject(properties) : new JSONObject());
        } catch (Exception ignored) {
        }
        return new Event2.Builder().setType(bundle.getKey()).setTimestamp(now).setValues(values).build();
    }

    private void upload() {
        List<Event2> events = store.readAll();
        if (events == null || events.isEmpty()) {
            return;
        }
        final List<String> ids = new ArrayList<>();
        for (Event2 event : events) {
            ids.add(String.valueOf(event.getId()));
        }
        client.enqueueBulk(new ResultBundle(events, new Listener2() {
            @Override
            public void onStart() {
                store.deleteByIds(ids);
            }

            @Override
            public void onEvent(Failure failure) {
                Logger2.log("Events upload failed: " + failure.getMessage());
            }
        }));
    }
}
