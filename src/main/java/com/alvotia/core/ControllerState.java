package com.alvotia.core;

/**
 * State of a task controller.
 */
public interface ControllerState {
}
