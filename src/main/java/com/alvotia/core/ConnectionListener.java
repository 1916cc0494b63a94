package com.alvotia.core;

/**
 * Listener of the SDK's HTTP connections.
 */
public interface ConnectionListener {

    /** Called as a request is about to connect. */
    void onRequest();
}
