package com.alvotia.core;

/**
 * A session record sent to the arrival tracker in answer to its session request.
 */
public class SessionUpdate implements Keyed {
    private final Attribute session;

    public SessionUpdate(Attribute session) {
        this.session = session;
    }

    public Attribute getSession() {
        return session;
    }
}
