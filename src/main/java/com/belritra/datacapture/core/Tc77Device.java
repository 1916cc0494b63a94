/*
 * Singleton device quirk that always reports needing the focus workaround for the model pattern
 * below.
 */
package com.belritra.datacapture.core;

public final class Tc77Device extends DeviceQuirk {

    public static final Tc77Device INSTANCE = new Tc77Device();
    /**
     * Unlike the other model strings it is upper case; ".*" also accepts a bare "TC77".
     */
    private static final String MODEL = "TC77.*";

    private Tc77Device() {
    }

    @Override
    public final String getModel() {
        return MODEL;
    }

    @Override
    public final boolean needsFocusWorkaround() {
        return true;
    }
}
