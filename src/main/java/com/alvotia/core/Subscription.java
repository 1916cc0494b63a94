package com.alvotia.core;

/**
 * A handler subscribed to events of one type on the event sink.
 */
public class Subscription<T> {
    private final Delay delay;
    private final String name;
    private final EventCallback<T> callback;

    public Subscription(Delay delay, String name, EventCallback<T> callback) {
        this.delay = delay;
        this.name = name;
        this.callback = callback;
    }

    /** A subscription that the event sink runs on its default queue. */
    protected Subscription(EventCallback<T> callback) {
        this(null, null, callback);
    }

    /** Where the event sink runs this handler. */
    public Delay getDelay() {
        return delay;
    }

    public String getName() {
        return name;
    }

    public EventCallback<T> getCallback() {
        return callback;
    }

    /** Hands one event to the callback; a result code goes to a component callback's result hook. */
    @SuppressWarnings("unchecked")
    public void deliver(Object event) {
        if (callback == null) {
            return;
        }
        if (event instanceof ResultCode && callback instanceof ComponentCallback) {
            ((ComponentCallback<?>) callback).onEvent((ResultCode) event);
        } else {
            callback.onEvent((T) event);
        }
    }
}
