/*
 * Exposes two int IDs read from R.string as public static fields, assigned in the static
 * initializer.
 */
package com.belritra.datacapture.core;

public final class ResourceIdPair {

    public static final int firstId;
    public static final int secondId;

    static {
        firstId = R.string.in_new_tab;
        secondId = R.string.in_new_window;
    }
}
