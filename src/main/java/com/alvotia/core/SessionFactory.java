package com.alvotia.core;

public final class SessionFactory {
    private SessionFactory() { }
    public static ApiPath createSession() {
        return new ApiPath(1, IntentActions.Session.getId() + "");
    }
}
