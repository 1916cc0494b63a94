package app.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics calls waiting to be made; the fraud service can't be reached, so they only wait.
 */
public class RequestQueue {
    public final EventSource callback = new EmptyEventCallback();
    private final List<AnalyticsRequest> requests = new ArrayList<>();

    public synchronized void enqueue(final AnalyticsRequest request) {
        requests.add(request);
    }
}
