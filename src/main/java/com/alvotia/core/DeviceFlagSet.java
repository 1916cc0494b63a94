package com.alvotia.core;

/**
 * The device's flag state: a count and whether the device is enabled, trusted and active.
 */
public class DeviceFlagSet {
    private final int count;
    private final boolean enabled;
    private final boolean trusted;
    private final boolean active;

    public DeviceFlagSet(int count, boolean enabled, boolean trusted, boolean active) {
        this.count = count;
        this.enabled = enabled;
        this.trusted = trusted;
        this.active = active;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTrusted() {
        return trusted;
    }

    public boolean isActive() {
        return active;
    }
}
