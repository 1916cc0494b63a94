package com.alvotia.core;

/**
 * Listener of the SDK's HTTP connections.
 */
public interface ConnectionListener {
}
