package com.alvotia.core;

import java.util.Collection;

public class FetchResult implements Keyed {
    private int count;
    private EventSlot<DeviceBatch> mapping;
    private Collection<DeviceSnapshot> entries;

    public FetchResult(int count, Collection<DeviceSnapshot> entries, EventSlot<DeviceBatch> mapping) {
        this.count = count;
        this.mapping = mapping;
        this.entries = entries;
    }

    public EventSlot<DeviceBatch> getMapping() {
        return mapping;
    }

    public int getCount() {
        return count;
    }

    public Collection<DeviceSnapshot> getEntries() {
        return entries;
    }
}
