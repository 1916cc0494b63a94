package com.alvotia.core;

import android.content.Context;

/**
 * Holds the shared Identity instance.
 */
public class SharedInstanceHolder {
    private static Identity instance;

    public static Identity getInstance(Context context) {
        if (instance == null) {
            synchronized(SharedInstanceHolder.class) {
                if (instance == null) {
                    instance = new DefaultIdentity(context);
                }
            }
        }
        return instance;
    }

    /**
     * Clears the current instance and drops it, so the next call creates a new one.
     */
    public static void release(Context context) {
        getInstance(context).clear(context);
        instance = null;
    }

    /**
     * Replaces the current instance with the given one.
     */
    public static void setInstance(Identity identity) {
        synchronized (SharedInstanceHolder.class) {
            instance = identity;
        }
    }

    /**
     * Replaces the current instance with one created for the given name.
     */
    public static void initializeNamed(Context context, String prefsName) {
        synchronized (SharedInstanceHolder.class) {
            instance = new DefaultIdentity(context, prefsName);
        }
    }
}
