package com.belritra.datacapture.core;

/**
 * Marker of the engine's shared singletons.
 */
public interface I_2 {
}
