package com.alvotia.core;

import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks a state and reports its changes.
 */
public interface StateTracker {
    ProviderState captureProviderState();

    Token2 captureGpsNetworkState();

    boolean hasStateChanged();

    boolean shouldRefresh(long minInterval);
}
