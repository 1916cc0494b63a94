/*
 * Defers a single event send to a worker: if ForterManager.isReady passes, the event goes to the
 * engine with the immediate flag; otherwise it is dropped.
 */
package app.events;

public class EventSendTask implements Runnable {
    public final ForterManager client;
    public final TrackedEvent event;
    public final boolean immediate;

    public EventSendTask(final ForterManager c, final TrackedEvent evt, boolean so) {
        client = c;
        event = evt;
        immediate = so;
    }

    @Override
    public void run() {
        if (ForterManager.isReady(client))
            SdkCore.instance.sendEvent(event, immediate);
    }
}
