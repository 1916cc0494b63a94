/*
 * Singleton device quirk for the model string "sm-j327" that always reports needing the flash
 * workaround. Other answers are inherited.
 */
package com.belritra.datacapture.core;

public final class SamsungJ327Device extends DeviceQuirk {

    public static final SamsungJ327Device INSTANCE = new SamsungJ327Device();
    private static final String MODEL = "sm-j327";

    private SamsungJ327Device() {
    }

    @Override
    public final String getModel() {
        return MODEL;
    }

    @Override
    public final boolean needsFlashWorkaround() {
        return true;
    }
}
