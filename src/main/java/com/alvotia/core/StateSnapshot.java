package com.alvotia.core;

/**
 * The last snapshot of a {@link StateSource}, set and read whole through the source.
 */
public class StateSnapshot {
}
