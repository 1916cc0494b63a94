/*
 * Declares a start call and a stop call, neither taking arguments nor returning results.
 */
package com.alvotia.core;

public interface Lifecycle2 {
    public void start();

    public void stop();
}
