/*
 * Immutable holder of a single flag telling whether a network connection was present.
 */
package com.nortavo.neighborfavor.runner.services.connectivity;

public final class NetworkState {

    public final boolean isConnectedToNetwork;

    public NetworkState(boolean isConnectedToNetwork) {
        this.isConnectedToNetwork = isConnectedToNetwork;
    }
}
