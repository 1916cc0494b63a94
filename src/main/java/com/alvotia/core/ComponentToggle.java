package com.alvotia.core;

import android.content.Context;

/**
 * Turns an SDK component on and off.
 */
public interface ComponentToggle {
    void stop(Context context);

    void start(Context context) throws Throwable;
}
