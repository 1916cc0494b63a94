/*
 * Singleton FloatSetting built with constructor arguments 0.6f and 0.
 */
package com.belritra.datacapture.core;

public final class DefaultZoomLevel extends FloatSetting {

    public static final DefaultZoomLevel INSTANCE = new DefaultZoomLevel();

    private DefaultZoomLevel() {
        super(0.6f, 0);
    }
}
