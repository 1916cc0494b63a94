package com.belritra.datacapture.core;

/**
 * Single shared instance; the private constructor blocks others. ENABLED is a constant, so
 * isEnabled always returns true.
 */
public final class S50cQuirk extends DeviceQuirk {

    public static final S50cQuirk INSTANCE = new S50cQuirk();

    private S50cQuirk() {}

    private static final String MODEL_NAME = "s50c";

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
