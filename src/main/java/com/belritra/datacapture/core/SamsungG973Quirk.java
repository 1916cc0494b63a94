package com.belritra.datacapture.core;

public final class SamsungG973Quirk extends ExtendedDeviceQuirk {

    public static final SamsungG973Quirk INSTANCE = new SamsungG973Quirk();

    private SamsungG973Quirk() {}

    /**
     * As a regular expression, [^u] needs one more character after sm-g973 that is not u, so a
     * bare "sm-g973" never matches.
     */
    private static final String MODEL_PATTERN = "sm-g973[^u]";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    private static final boolean ACTIVE = true;

    private static final boolean ENABLED = true;

    /**
     * Whether the quirk is enabled
     *
     * @return true if the quirk is enabled, false otherwise
     */
    @Override
    public boolean isEnabled() {
        return SamsungG973Quirk.ENABLED;
    }

    /**
     * Whether the quirk is active
     *
     * @return true if the quirk is active, false otherwise
     */
    @Override
    public boolean isActive() {
        return ACTIVE;
    }

}
