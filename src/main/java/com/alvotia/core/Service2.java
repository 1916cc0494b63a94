package com.alvotia.core;

/**
 * A service kept by the dependency provider.
 */
public interface Service2 {
}
