package com.alvotia.core;

/**
 * Marker for values passed to subscribers.
 */
public interface Event3 extends Keyed {
}
