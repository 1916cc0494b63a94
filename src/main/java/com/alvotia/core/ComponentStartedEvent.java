package com.alvotia.core;

/**
 * A component has started and is ready.
 */
public class ComponentStartedEvent implements Keyed {
}
