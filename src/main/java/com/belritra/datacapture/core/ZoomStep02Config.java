/*
 * Singleton FloatSetting fixed at 0.2. The 0 passed with it is ignored by FloatSetting's
 * constructor.
 */
package com.belritra.datacapture.core;

public final class ZoomStep02Config extends FloatSetting {

    public static final ZoomStep02Config INSTANCE;

    static {
        ZoomStep02Config instance = new ZoomStep02Config();
        INSTANCE = instance;
    }

    private ZoomStep02Config() {
        super(0.2f, 0);
    }
}
