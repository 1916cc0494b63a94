package com.belritra.datacapture.core;

/**
 * Single shared instance. isActive always returns true, with no constant to switch it.
 */
public final class Nokia83Quirk extends FocusQuirk {

    public static final Nokia83Quirk INSTANCE = new Nokia83Quirk();

    private Nokia83Quirk() {}

    private static final String MODEL_NAME = "nokia_8_3_5g";

    @Override
    public String getModelName() {
        return MODEL_NAME;
    }

    /**
     * Whether the quirk is active
     *
     * @return true if the quirk is active, false otherwise
     */
    @Override
    public boolean isActive() {
        return true;
    }
}
