/*
 * Contract for a network monitor: callers register Boolean callbacks, query whether a connection
 * exists and begin monitoring.
 */
package com.nortavo.neighborfavor.runner.services.connectivity;

public interface ConnectivityMonitor {
    void addCallbacks(rx.functions.Action1<Boolean>... onConnectedCallbacks);
    boolean hasNetworkConnection();
    void startMonitoring();
}
