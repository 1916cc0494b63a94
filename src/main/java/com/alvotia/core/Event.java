package com.alvotia.core;

/**
 * Base of the events that one tracker sends to the subscribers of its slots.
 */
public abstract class Event implements Event3 {
}
