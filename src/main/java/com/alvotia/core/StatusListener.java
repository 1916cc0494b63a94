/*
 * Callbacks for a start, an error described as text, and a finish.
 */
package com.alvotia.core;

public interface StatusListener {
    void onStart();

    void onError(String errorDescription);

    void onFinish();
}
