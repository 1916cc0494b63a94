package app.events;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One event on its way to the server: its name, how many send attempts it has had and the connect
 * timeout its last attempt used.
 */
public class EventRecord {
    public final String name;
    public final AtomicInteger refCount = new AtomicInteger();
    public float score;

    public EventRecord(final String name) {
        this.name = name;
    }
}
