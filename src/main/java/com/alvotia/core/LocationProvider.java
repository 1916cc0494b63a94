package com.alvotia.core;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import java.util.Collections;
import java.util.List;

/**
 * A source of location fixes from one provider.
 */
public interface LocationProvider {
    boolean isAvailable();

    boolean isUsable(String provider);

    boolean requestSingleUpdate(String service, LocationListener listener, Looper loop);

    boolean requestSingleUpdate(String service, PendingIntent intent);

    void requestUpdates(String service, long interval, float distanceM, LocationListener listener, Looper loop);

    void removeUpdates(LocationListener listener);

    Location getLastKnownLocation(String provider);

    boolean hasAnyProvider();
}
