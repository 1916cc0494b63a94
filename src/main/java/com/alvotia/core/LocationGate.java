package com.alvotia.core;

import android.location.Location;

/**
 * The layer's location policy: whether location work may run at all and which providers it may
 * use, and which fixes count (accepted, centered on a known place, inside a geofence, worth
 * reporting).
 */
public interface LocationGate {

    boolean isAllowed();

    boolean isReady();

    boolean allowGps();

    boolean allowNetwork();

    boolean isAccepted(Location location);

    boolean isCentered(Location location);

    boolean isInside(Location location);

    boolean shouldReport(Location location);

    /**
     * The distance in meters within which a fix counts as inside.
     */
    float getThreshold();

    /**
     * The policy's current state code, reported with each location result.
     */
    int getState();
}
