/*
 * Drains up to maxItems events through a queue iterator, removing stale ones and dispatching the
 * rest through the engine while detection is enabled in its config.
 */
package app.events;

import app.security.RootDetection;

import java.util.Iterator;

public class EventDrainTask implements Runnable {
    public final EventQueue queue;
    public final Iterator iter;
    public final int maxItems;

    public EventDrainTask(final EventQueue eventQueue, final Iterator queueIter, final int totalItems, final long ts) {
        queue = eventQueue;
        iter = queueIter;
        maxItems = totalItems;
    }

    @Override
    public void run() {
        try {
            int itemNum = 1;
            // itemNum starts at 1, so with maxItems 3 the loop examines at most three events
            // (itemNum 1, 2, 3), whether each is dropped, kept or dispatched.
            while (iter.hasNext() && itemNum <= maxItems) {
                itemNum++;

                final TrackedEvent evt = (TrackedEvent) iter.next();

                if (queue.isStale(evt)) {
                    iter.remove();
                    continue;
                }

                final SdkCore engine = SdkCore.instance;
                final RootDetection sdkConfig;
                synchronized (engine) {
                    sdkConfig = engine.sdkConfig;
                }
                // With detection disabled the event stays in the queue for a later drain, but it
                // still counts toward the limit.
                if (!sdkConfig.isDetectionEnabled()) {
                    continue;
                }
                // Removal follows dispatch, so if dispatch throws, the event stays queued and the
                // catch below ends the whole drain.
                engine.dispatchEvent(evt);
                iter.remove();
            }

            System.currentTimeMillis();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
