package com.belritra.datacapture.core;

public final class XpSmartQuirk extends DeviceQuirk {

    public static final XpSmartQuirk INSTANCE = new XpSmartQuirk();

    private XpSmartQuirk() {}

    /**
     * A parenthesised group of two names joined by '|'; the space in "smart-ex 201" is part of the
     * name.
     */
    private static final String MODEL_NAME = "(xp7700|smart-ex 201)";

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
        return XpSmartQuirk.ENABLED;
    }
}
