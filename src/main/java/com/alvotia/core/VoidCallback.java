package com.alvotia.core;

/**
 * Takes the value that a dispatched task computed.
 */
public interface VoidCallback<T> {

    void consume(T value);
}
