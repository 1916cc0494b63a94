package com.alvotia.core;

/**
 * Delay of a scheduled event.
 */
public interface Delay {
}
