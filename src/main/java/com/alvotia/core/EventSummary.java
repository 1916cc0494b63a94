package com.alvotia.core;

/**
 * A stored event's id and the size of its values in bytes, without the values themselves.
 */
public final class EventSummary {

    private final String id;
    private final int byteSize;

    public EventSummary(String id, int byteSize) {
        this.id = id;
        this.byteSize = byteSize;
    }

    public String getId() {
        return id;
    }

    public int getByteSize() {
        return byteSize;
    }
}
