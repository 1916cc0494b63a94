package com.alvotia.core;

/**
 * Names of a geofence transition, as a {@link TransitionEvent} stores them.
 */
public interface TransitionTypes {
    String ENTER = "enter";
    String EXIT = "exit";
    String DWELL = "dwell";
}
