package com.alvotia.core;

/**
 * Options of a request sent by a task controller.
 */
public interface RequestTask {
}
