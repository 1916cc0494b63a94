package com.alvotia.core;

/**
 * Records a named event at the device's current place: the listener gets the place detected within the
 * time to live, or is told that the event is ready without one.
 */
public interface EventRecorder {

    void record(String name, Listener3 listener, long ttlMillis);
}
