package com.belritra.datacapture.core;

/**
 * Marker of the sinks that take what the engine produces.
 */
public interface Sink {
}
