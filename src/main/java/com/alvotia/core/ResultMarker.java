package com.alvotia.core;

/**
 * Marker for results passed to a tracker's result channel.
 */
public interface ResultMarker extends Keyed {
}
