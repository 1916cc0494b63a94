package com.alvotia.core;

/**
 * The metadata of a {@link StateSource}, set and read whole through the source.
 */
public class StateMetadata {
}
