/*
 * Provides a static start method whose body does nothing.
 */
package com.belritra.datacapture.core;

public final class CoreStartup {

    public static void start() {
    }
}
