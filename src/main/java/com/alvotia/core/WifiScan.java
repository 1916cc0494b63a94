package com.alvotia.core;

import java.util.Collection;
import java.util.Collections;

/**
 * The access points of one Wi-Fi scan and when it was taken.
 */
public class WifiScan {
    private final Collection<WifiAccessPoint> accessPoints;
    private final Long timestamp;

    public WifiScan(Collection<WifiAccessPoint> accessPoints, Long timestamp) {
        this.accessPoints = accessPoints != null ? accessPoints : Collections.<WifiAccessPoint>emptyList();
        this.timestamp = timestamp;
    }

    public Collection<WifiAccessPoint> getAccessPoints() {
        return accessPoints;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
