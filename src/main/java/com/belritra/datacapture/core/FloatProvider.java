package com.belritra.datacapture.core;

/**
 * Marker of the camera settings that carry a float value (zoom levels and steps).
 */
public interface FloatProvider {
}
