package com.alvotia.core;

import android.content.Context;

/**
 * Holds the application context for the layer's components.
 */
public final class AppContext {

    public static volatile Context context;

    private AppContext() {
    }

    public static void init(Context value) {
        if (value != null) {
            Context app = value.getApplicationContext();
            context = app != null ? app : value;
        }
    }

    public static void set(Context value) {
        init(value);
    }

    public static void setContext(Context value) {
        init(value);
    }

    public static void attach(Context value) {
        init(value);
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context current() {
        return context;
    }
}
