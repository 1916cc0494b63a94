package com.alvotia.core;

import android.os.Bundle;

/**
 * A geofence broadcast as it reached the layer: the intent's action (getDevices), its extras
 * (getListener) and the transition type (1 enter, 2 exit, 4 dwell).
 */
public final class GeofenceEvent implements Keyed {

    private final String action;
    private final Bundle extras;
    private final int type;

    public GeofenceEvent(String action, Bundle extras, int type) {
        this.action = action;
        this.extras = extras;
        this.type = type;
    }

    public String getDevices() {
        return action;
    }

    public Bundle getListener() {
        return extras;
    }

    public int getType() {
        return type;
    }
}
