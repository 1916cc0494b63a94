package com.alvotia.core;

/**
 * A geocoding request still in flight.
 */
public interface PendingRequest {
}
