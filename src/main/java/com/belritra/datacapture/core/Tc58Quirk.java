package com.belritra.datacapture.core;

public final class Tc58Quirk extends DeviceQuirk {

    public static final Tc58Quirk INSTANCE = new Tc58Quirk();

    private Tc58Quirk() {}

    /**
     * Upper case, unlike the other model names here. isActive always returns true.
     */
    private static final String MODEL_NAME = "TC58";

    @Override
    public String getModelName() {
        return MODEL_NAME;
    }

    private static final boolean ACTIVE = true;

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
