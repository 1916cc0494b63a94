package com.alvotia.core;

/**
 * The user left a screen within a session: the screen's own span and the session it belongs to.
 */
public class SessionSwitchEvent implements Keyed {

    private final TimedValue screen;
    private final TimedValue session;

    public SessionSwitchEvent(TimedValue screen, TimedValue session) {
        this.screen = screen;
        this.session = session;
    }
}
