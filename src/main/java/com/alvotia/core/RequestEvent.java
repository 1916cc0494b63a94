package com.alvotia.core;

import java.util.Collection;

/**
 * Geofences the device entered (type 1) or left (type 2) in one transition.
 */
public final class RequestEvent implements Event3 {

    private final int type;
    private final Collection<DeviceSnapshot> geofences;

    public RequestEvent(int type, Collection<DeviceSnapshot> geofences) {
        this.type = type;
        this.geofences = geofences;
    }

    public int getType() {
        return type;
    }

    public Collection<DeviceSnapshot> getGeofences() {
        return geofences;
    }
}
