/*
 * Forwards one tracked event and its immediate flag to the analytics engine's sendEvent, but only
 * if the client manager reports ready when the task runs.
 */
package app.events;

public class EventSendTask implements Runnable {
    public final ClientManager client;
    public final TrackedEvent event;
    public final boolean immediate;

    public EventSendTask(final ClientManager c, final TrackedEvent evt, boolean so) {
        client = c;
        event = evt;
        immediate = so;
    }

    @Override
    public void run() {
        if (ClientManager.isReady(client))
            AnalyticsEngine.INSTANCE.sendEvent(event, immediate);
    }
}
