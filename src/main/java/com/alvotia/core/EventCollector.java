package com.alvotia.core;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventCollector implements EventSource2 {

    private static final String tag = Logger3.tagFor(EventCollector.class);

    private final Logger logger;
    private final DataProvider store;

    private EventCollector(EventCollectorBuilder builder) {
        AppContext.init(EventCollectorBuilder.getContext(builder));
        logger = EventCollectorBuilder.getLogger(builder);
        store = EventCollectorBuilder.getStore(builder);
    }

    @Override
    @Nullable
    public List<CacheKey2> listKeys(int amount) {
        final List<Device> events = store.getDevices(true);

        if (events != null) {
            try {
                sortByTimestamp(events);
                removeDuplicateTimestamps(events);
                truncate(events, amount);

                return toRecords(events);
            } catch (final Throwable throwable) {
                logger.reportError(tag, throwable, LogLevel2.ERROR, false);
            }
        }

        return null;
    }

    private void sortByTimestamp(final List<Device> events) {
        Collections.sort(events, new Comparator<Device>() {

            @Override
            public int compare(final Device deviceEvent1, final Device deviceEvent2) {
                return Long.valueOf(deviceEvent1.getTimestamp()).compareTo(deviceEvent2.getTimestamp());
            }
        });
    }

    private void removeDuplicateTimestamps(final List<Device> events) {
        final Set<Device> duplicatedEvents = new HashSet<>(); // a HashSet implementation is required to ensure uniqueness to avoid putting the same entity twice

        for (int i = 0; i < events.size() - 1; i++) {
            final Device event1 = events.get(i);
            final Device event2 = events.get(i + 1);

            if (event1.getTimestamp() == event2.getTimestamp()) {
                duplicatedEvents.add(event1);
                duplicatedEvents.add(event2);
            }
        }

        events.removeAll(duplicatedEvents);
    }

    private void truncate(final List<Device> events, final int amount) {
        if (events.size() > amount) {
            events.subList(amount, events.size()).clear();
        }
    }

    private List<CacheKey2> toRecords(final List<Device> events) throws Throwable {
        final List<CacheKey2> records = new ArrayList<>();

        for (final Device event : events) {
            records.add(toRecord(event));
        }

        return records;
    }

    private CacheKey2 toRecord(final Device event) throws Throwable {
        return new CacheKey2.CacheKeyBuilder()
                .setId(event.getId() != null ? StringDecoder.encode(event.getId()) : null)
                .setName(event.getName() != null ? StringDecoder.encode(event.getName()) : null)
                .setTimestamp(event.getTimestamp())
                .setExpiry(event.getExpiry())
                .build();
    }

    @androidx.annotation.NonNull
    public static EventCollectorBuilder builder() {
        return new EventCollectorBuilder();
    }

    public static class EventCollectorBuilder {

        private Context context;
        private Logger logger;
        private DataProvider store;

        private EventCollectorBuilder() {
        }

        public EventCollectorBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public EventCollectorBuilder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public EventCollectorBuilder setStore(DataProvider store) {
            this.store = store;
            return this;
        }

        public EventCollector build() {
            return new EventCollector(this);
        }

        public static Context getContext(EventCollectorBuilder builder) {
            return builder.context;
        }

        public static Logger getLogger(EventCollectorBuilder builder) {
            return builder.logger;
        }

        public static DataProvider getStore(EventCollectorBuilder builder) {
            return builder.store;
        }
    }

}
