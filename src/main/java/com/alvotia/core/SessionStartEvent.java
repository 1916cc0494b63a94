package com.alvotia.core;

/**
 * A user session started: the app came to the foreground with no session active.
 */
public class SessionStartEvent implements Keyed {
}
