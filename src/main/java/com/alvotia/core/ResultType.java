package com.alvotia.core;

/**
 * Marker for result codes sent to subscribers.
 */
public interface ResultType extends Keyed, ErrorType {
}
