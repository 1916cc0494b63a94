package com.belritra.datacapture.core;

/**
 * Marker of the handlers the engine's events go to.
 */
public interface Handler2 {
}
