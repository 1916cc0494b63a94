package com.alvotia.core;

/**
 * Takes the error that a dispatched task ended with.
 */
public interface FailureCallback {

    void onError(Throwable error);
}
