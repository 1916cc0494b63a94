package com.alvotia.core;

/**
 * Kind of an error passed to event handlers.
 */
public interface ErrorType {
}
