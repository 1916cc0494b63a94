/*
 * Posted after a successful send to keep flushing the same queue on the client's worker, using the
 * callback's label and clear mode.
 */
package com.alvotia.core;

public class EventsApiClient$SendCallback$FlushRunnable implements Runnable {
    public final EventsApiClient$SendCallback callback;

    public EventsApiClient$SendCallback$FlushRunnable(EventsApiClient$SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventsApiClient.flushQueue(callback.client, callback.queue, callback.label, callback.clearQueue);
    }
}
