package com.belritra.datacapture.core;

public final class TaDeviceQuirk extends DeviceQuirk {

    public static final TaDeviceQuirk INSTANCE = new TaDeviceQuirk();

    private TaDeviceQuirk() {}

    /**
     * Five model names joined by '|'. ENABLED is constant, so isEnabled always returns true.
     */
    private static final String MODEL_NAMES = "ta-1043|ta-1045|ta-1054|ta-1050|ta-1068";

    @Override
    public String getModelName() {
        return TaDeviceQuirk.MODEL_NAMES;
    }

    /**
     * Whether the quirk is enabled
     *
     * @return true if the quirk is enabled, false otherwise
     */
    @Override
    public boolean isEnabled() {
        return ENABLED;
    }

    private static final boolean ENABLED = true;

}
