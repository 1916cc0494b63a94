package com.alvotia.core;

/**
 * A location sample with what is known about its quality: whether it is valid, newly updated, and whether
 * it came from a mock provider.
 */
public class AccuracyInfo {
    private final LocationSample sample;
    private final boolean valid;
    private final boolean updated;
    private final boolean mock;

    public AccuracyInfo(LocationSample sample, boolean valid, boolean updated, boolean mock) {
        this.sample = sample;
        this.valid = valid;
        this.updated = updated;
        this.mock = mock;
    }

    public LocationSample getSample() {
        return sample;
    }

    public LocationSample getLocation() {
        return sample;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isUpdated() {
        return updated;
    }

    public boolean isMock() {
        return mock;
    }
}
