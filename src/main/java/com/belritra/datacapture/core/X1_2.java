package com.belritra.datacapture.core;

/**
 * Holds the integer resource id of the priority given to the engine's core threads.
 */
public final class X1_2 {

    public static final int a = R.integer.sc_core_thread_priority;

    private X1_2() {
    }
}
