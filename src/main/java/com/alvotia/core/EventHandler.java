package com.alvotia.core;

/**
 * A subscription that a component keeps as a field, to add to and remove from the event bus.
 */
public class EventHandler<T> extends Subscription<T> {
    public EventHandler(Delay delay, String name, EventCallback<T> callback) {
        super(delay, name, callback);
    }
}
