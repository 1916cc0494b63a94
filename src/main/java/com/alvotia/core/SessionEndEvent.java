package com.alvotia.core;

/**
 * A user session ended; the session carries its id and its start and end times.
 */
public class SessionEndEvent implements Keyed {

    private final TimedValue session;

    public SessionEndEvent(TimedValue session) {
        this.session = session;
    }
}
