/*
 * Singleton device quirk for the model string "Pixel 7 Pro" whose focus strategy is always
 * FORCE_CONTINUOUS. Every other quirk answer is inherited from DeviceQuirk.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

public final class Pixel7ProDevice extends DeviceQuirk {

    public static final Pixel7ProDevice INSTANCE = new Pixel7ProDevice();
    private static final String MODEL = "Pixel 7 Pro";

    private Pixel7ProDevice() {
    }

    @Override
    public final String getModel() {
        return MODEL;
    }

    @Override
    public final NativeFocusStrategy getFocusStrategy() {
        return NativeFocusStrategy.FORCE_CONTINUOUS;
    }
}
