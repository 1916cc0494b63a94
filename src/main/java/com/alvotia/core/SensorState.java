package com.alvotia.core;

/**
 * Request-building state of the SDK sensors.
 */
public interface SensorState {
}
