/*
 * Singleton FloatSetting fixed at 0.1. The 0 passed with it is ignored by FloatSetting's
 * constructor.
 */
package com.belritra.datacapture.core;

public final class ZoomStep01Config extends FloatSetting {

    public static final ZoomStep01Config INSTANCE;

    static {
        ZoomStep01Config instance = new ZoomStep01Config();
        INSTANCE = instance;
    }

    private ZoomStep01Config() {
        super(0.1f, 0);
    }
}
