package com.alvotia.core;

/**
 * The session info of the SDK changed.
 */
public class SessionInfoChangedEvent implements Keyed {

    private final SessionInfo sessionInfo;

    public SessionInfoChangedEvent(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }
}
