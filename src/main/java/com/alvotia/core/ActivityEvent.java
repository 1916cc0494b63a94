package com.alvotia.core;

/**
 * An activity event passed to activity listeners.
 */
public interface ActivityEvent {
}
