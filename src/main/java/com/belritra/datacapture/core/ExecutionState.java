/*
 * Two-value execution flag with exactly two states: idle or executing.
 */
package com.belritra.datacapture.core;

public enum ExecutionState {
    IDLE,
    EXECUTING;
}
