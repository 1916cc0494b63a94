package com.alvotia.core;

import android.os.BaseBundle;

/**
 * An event on the layer's bus that carries an action and its extras (a location update carries its fix
 * under "location").
 */
public class BundleEvent implements Keyed {
    private final String action;
    private final BaseBundle extras;

    public BundleEvent(String action, BaseBundle extras) {
        this.action = action;
        this.extras = extras;
    }

    public String getAction() {
        return action;
    }

    public BaseBundle getExtras() {
        return extras;
    }
}
