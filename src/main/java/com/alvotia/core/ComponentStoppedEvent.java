package com.alvotia.core;

/**
 * A component has stopped sending events after a ready event.
 */
public class ComponentStoppedEvent implements Keyed {
}
