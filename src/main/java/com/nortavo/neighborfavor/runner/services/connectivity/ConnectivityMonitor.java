package com.nortavo.neighborfavor.runner.services.connectivity;

public interface ConnectivityMonitor {
    /**
     * Takes any number of callbacks; passing none is a legal call.
     */
    void addCallbacks(rx.functions.b_2<Boolean>... onConnectedCallbacks);
    boolean hasNetworkConnection();
    void startMonitoring();
}
