package com.alvotia.core;

/**
 * Two values found by one lookup.
 */
public class LookupPair {
    private final String primary;
    private final String secondary;

    public LookupPair(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }
}
