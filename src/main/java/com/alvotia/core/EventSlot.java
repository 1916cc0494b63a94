package com.alvotia.core;

/**
 * A subscription slot for events of type T, holding the listener that receives them.
 */
public class EventSlot<T> {

    private final Object listener;

    public EventSlot(Object listener) {
        this.listener = listener;
    }

    public Object getListener() {
        return listener;
    }
}
