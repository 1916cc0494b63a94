package app.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracked events waiting to be sent, in arrival order. They are held in memory only, so reload
 * finds nothing beyond what is already held.
 */
public class EventsBuffer {
    private final List<TrackedEvent> events = new ArrayList<>();

    public synchronized void add(final TrackedEvent event) {
        events.add(event);
    }

    public synchronized List<TrackedEvent> drain() {
        final List<TrackedEvent> drained = new ArrayList<>(events);
        events.clear();
        return drained;
    }

    public void reload() {
    }
}
