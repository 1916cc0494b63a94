package com.alvotia.core;

/**
 * Receives the failure of a tracker request.
 */
public interface ErrorHandler extends ResponseCallback {

    void logError(Throwable throwable);
}
