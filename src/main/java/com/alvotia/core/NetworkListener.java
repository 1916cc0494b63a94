package com.alvotia.core;

/**
 * Told when the device gains or loses its network connection.
 */
public interface NetworkListener {

    void onConnectionChanged(boolean connected);
}
