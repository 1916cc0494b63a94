package com.alvotia.core;

/**
 * The component a {@link Handler2} is attached to and resolves requests for.
 */
public interface ComponentHost {
}
