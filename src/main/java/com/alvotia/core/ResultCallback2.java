/*
 * Single-method interface handing two strings and a StartStopListener to implementations.
 */
package com.alvotia.core;

public interface ResultCallback2 {
    void onResult(
            String foreground,
            String ongoing,
            StartStopListener listener);
}
