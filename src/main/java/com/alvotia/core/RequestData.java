package com.alvotia.core;

/**
 * The request a {@link Handler2} resolves for its component.
 */
public interface RequestData {
}
