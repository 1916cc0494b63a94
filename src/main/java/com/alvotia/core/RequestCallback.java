package com.alvotia.core;

/**
 * Receives the outcome of a request sent by a task controller.
 */
public interface RequestCallback {
}
