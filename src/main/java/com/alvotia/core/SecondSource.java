package com.alvotia.core;

/**
 * Dependency details of the provider source.
 */
public interface SecondSource {
}
