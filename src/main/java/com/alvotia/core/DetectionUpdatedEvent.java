package com.alvotia.core;

/**
 * A new place detection of the device is available.
 */
public class DetectionUpdatedEvent implements Keyed {

    private final DetectionEvent detection;

    public DetectionUpdatedEvent(DetectionEvent detection) {
        this.detection = detection;
    }

    public DetectionEvent getDetection() {
        return detection;
    }
}
