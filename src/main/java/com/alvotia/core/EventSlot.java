package com.alvotia.core;

/**
 * A subscription slot for events of type T, holding the listener that receives them.
 */
public class EventSlot<T> extends Subscription<T> {

    private final Object listener;

    @SuppressWarnings("unchecked")
    public EventSlot(Object listener) {
        super(listener instanceof EventCallback ? (EventCallback<T>) listener : null);
        this.listener = listener;
    }

    public Object getListener() {
        return listener;
    }
}
