package com.alvotia.core;

/**
 * A request of the layer finished; carries what was measured about it.
 */
public class SnapshotEvent implements Keyed {

    private final SensorSnapshot snapshot;

    public SnapshotEvent(SensorSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public SensorSnapshot getSnapshot() {
        return snapshot;
    }
}
