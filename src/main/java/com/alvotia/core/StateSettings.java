package com.alvotia.core;

/**
 * The settings of a {@link StateSource}, set and read whole through the source.
 */
public class StateSettings {
}
