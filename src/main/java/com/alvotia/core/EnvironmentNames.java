package com.alvotia.core;

/**
 * Names of the environment codes (0 unknown, 1 indoor, 2 outdoor), as {@link LocationRecord#environmentCode}
 * reads them back.
 */
public final class EnvironmentNames {
    public static final String UNKNOWN = "unknown";
    public static final String INDOOR = "indoor";
    public static final String OUTDOOR = "outdoor";

    private EnvironmentNames() {
    }
}
