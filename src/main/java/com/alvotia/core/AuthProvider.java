package com.alvotia.core;

/**
 * Receives the failure of a request that a tracker sent with the SDK's credentials.
 */
public interface AuthProvider extends ResponseCallback {

    void onError(Throwable error);
}
