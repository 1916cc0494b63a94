package com.belritra.datacapture.core;

public final class F51bQuirk extends DeviceQuirk {

    public static final F51bQuirk INSTANCE = new F51bQuirk();

    private F51bQuirk() {}

    private static final String MODEL_NAME = "f-51b";

    @Override
    public String getModelName() {
        return MODEL_NAME;
    }

    /**
     * Constant false, so isAvailable always returns false for this model.
     */
    private static final boolean AVAILABLE = false;

    /**
     * Whether the quirk is available
     *
     * @return true if the quirk is available, false otherwise
     */
    @Override
    public boolean isAvailable() {
        return F51bQuirk.AVAILABLE;
    }
}
