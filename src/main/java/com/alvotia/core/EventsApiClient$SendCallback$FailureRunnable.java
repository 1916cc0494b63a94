/*
 * Runs on the client's worker after a failed send. It continues flushing the same queue with the
 * callback's label and clear mode.
 */
package com.alvotia.core;

public class EventsApiClient$SendCallback$FailureRunnable implements Runnable {
    public final EventsApiClient$SendCallback callback;
    public final Failure failure;

    public EventsApiClient$SendCallback$FailureRunnable(EventsApiClient$SendCallback callback, Failure failure) {
        this.callback = callback;
        this.failure = failure;
    }

    @Override
    public void run() {
        // On a UrlException every bundle still queued is failed with the same Failure and removed,
        // so the flush that follows finds the queue empty and only resets the sending flag; other
        // failures let sending go on with the next items.
        if (this.failure instanceof UrlException) {
            EventsApiClient.failAll(callback.client, callback.queue, this.failure);
        }
        EventsApiClient.flushQueue(callback.client, callback.queue, callback.label, callback.clearQueue);
    }
}
