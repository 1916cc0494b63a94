package com.alvotia.core;

/**
 * The stored session state (session id and address) changed.
 */
public class StateChanged implements Keyed {
    private final SessionInfo2 sessionInfo;

    public StateChanged(SessionInfo2 sessionInfo) {
        this.sessionInfo = sessionInfo;
    }
}
