package com.alvotia.core;

/**
 * Receives the response of a tracker request.
 */
public interface ResponseCallback {
}
