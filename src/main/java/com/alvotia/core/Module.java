package com.alvotia.core;

/**
 * A part of the layer that errors are reported under; a disabled part's errors are dropped.
 */
public interface Module {

    boolean isEnabled();

    /** Readies the part before one of its errors is sent as an event. */
    void prepare();
}
