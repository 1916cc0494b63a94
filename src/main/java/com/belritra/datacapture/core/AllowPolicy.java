/*
 * Singleton ListenerContract reached through INSTANCE, whose toString yields "Allow".
 */
package com.belritra.datacapture.core;

public final class AllowPolicy implements ListenerContract {

    public static final AllowPolicy INSTANCE = new AllowPolicy();

    private AllowPolicy() {
    }

    @Override
    public String toString() {
        return "Allow";
    }
}
