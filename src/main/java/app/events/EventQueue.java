package app.events;

import java.util.concurrent.TimeUnit;

/**
 * Decides which queued events are too old to send.
 */
public class EventQueue {
    private static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(1);

    public boolean isStale(final TrackedEvent event) {
        return System.currentTimeMillis() - event.getTimestamp() > MAX_AGE_MS;
    }
}
