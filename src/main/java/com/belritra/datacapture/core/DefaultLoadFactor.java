/*
 * Shared single instance of a float setting built with 0.8F and 0.
 */
package com.belritra.datacapture.core;

public final class DefaultLoadFactor extends FloatSetting {

    public static final DefaultLoadFactor INSTANCE = new DefaultLoadFactor();

    private DefaultLoadFactor() {
        super(0.8F, 0);
    }
}
