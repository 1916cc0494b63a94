package com.alvotia.core;

/**
 * Receives the events a subscription delivers.
 */
public interface EventCallback<T> {

    void onEvent(T event);
}
