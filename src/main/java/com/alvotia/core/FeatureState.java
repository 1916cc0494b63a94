package com.alvotia.core;

/**
 * Whether a feature of the layer is enabled and whether it is active.
 */
public class FeatureState {
    private final boolean enabled;
    private final boolean active;

    public FeatureState(boolean enabled, boolean active) {
        this.enabled = enabled;
        this.active = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }
}
