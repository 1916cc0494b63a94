/*
 * Receives the result of one transport send for the batch that flush has already removed from the
 * queue. It notifies that batch's listeners on the calling thread, then posts a runnable to the
 * client's worker so the next queue step runs there.
 */
package com.alvotia.core;

import java.util.List;
import java.util.Queue;

public class EventsApiClient$SendCallback implements ResultListener<byte[]> {
    public final EventsApiClient client;
    /**
     * May contain null entries, because collectCallbacks and peekCallbacks pass through whatever
     * getMeta returns; both handlers skip them.
     */
    public final List<Listener2> cbs;
    public final String label;
    public final Queue<ResultBundle> queue;
    public final boolean clearQueue;

    public EventsApiClient$SendCallback(EventsApiClient client, List<Listener2> cbs, String label, Queue<ResultBundle> queue, boolean clearQueue) {
        this.client = client;
        this.cbs = cbs;
        this.label = label;
        this.queue = queue;
        this.clearQueue = clearQueue;
    }

    @Override
    public void onSuccess(byte[] data) {
        for (Listener2 cb : this.cbs) {
            if (cb != null) {
                // Success notifies each listener with onStart; the response bytes are not passed
                // on.
                cb.onStart();
            }
        }

        this.client.executor.post(new EventsApiClient$SendCallback$FlushRunnable(this));
    }

    @Override
    public void onFailure(Failure failure) {
        for (Listener2 cb : this.cbs) {
            if (cb != null) {
                cb.onEvent(failure);
            }
        }

        // The Failure goes to each listener's onEvent first, then to the posted runnable, which
        // decides whether the rest of the queue is failed too.
        this.client.executor.post(new EventsApiClient$SendCallback$FailureRunnable(this, failure));
    }
}
