package com.belritra.datacapture.core;

/**
 * Single shared instance behind a private constructor. isEnabled always returns true since ENABLED
 * is constant.
 */
public final class Model704kcQuirk extends DeviceQuirk {

    public static final Model704kcQuirk INSTANCE = new Model704kcQuirk();

    private Model704kcQuirk() {}

    private static final String MODEL_NAME = "704kc";

    @Override
    public String getModelName() {
        return MODEL_NAME;
    }

    private static final boolean ENABLED = true;

    /**
     * Whether the quirk is enabled
     *
     * @return true if the quirk is enabled, false otherwise
     */
    @Override
    public boolean isEnabled() {
        return ENABLED;
    }
}
