package com.alvotia.core;

/**
 * Holds the device's last detected activity type, as the activity window reads it.
 */
public class ActivityDetector {
    private volatile Integer state;

    public void update(Integer activity) {
        this.state = activity;
    }

    public Integer getState() {
        return state;
    }
}
