package com.alvotia.core;

/**
 * The app's current standby bucket, as queried from the platform (null when unknown).
 */
public class BucketQueryEvent implements Keyed {

    private final Integer value;

    public BucketQueryEvent(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
