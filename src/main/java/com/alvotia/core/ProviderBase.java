package com.alvotia.core;

/**
 * Marks the factories that provide the layer's components.
 */
public interface ProviderBase {
}
