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

public class GpsLocationSource implements LocationProvider {
    private static final List<String> GPS_PROVIDERS = Collections.singletonList("gps");
    private static final String TAG = Logger3.tagFor(GpsLocationSource.class);
    private final Logger errorReporter;
    private final LocationManager locationManager;
    private final LocationGate policy;

    @Override // com.alvotia.core.LocationProvider
    public boolean isAvailable() {
        return this.locationManager != null;
    }

    private GpsLocationSource(Builder builder) {
        AppContext.init(Builder.contextOf(builder));
        this.locationManager = (LocationManager) Builder.contextOf(builder).getSystemService(Context.LOCATION_SERVICE);
        this.policy = Builder.policyOf(builder);
        this.errorReporter = Builder.errorReporterOf(builder);
    }

    @Override // com.alvotia.core.LocationProvider
    public boolean isUsable(String provider) {
        if ("passive".equals(provider)) {
            return this.policy.allowGps();
        }
        if (this.locationManager == null) {
            return false;
        }
        if (GPS_PROVIDERS.contains(provider)) {
            return this.policy.allowGps() && this.locationManager.isProviderEnabled(provider);
        }
        return this.policy.allowNetwork() && this.locationManager.isProviderEnabled(provider);
    }

    @Override // com.alvotia.core.LocationProvider
    @SuppressLint({"MissingPermission"})
    public boolean requestSingleUpdate(String service, LocationListener listener, Looper loop) {
        try {
            if (this.locationManager == null || !isUsable(service)) {
                return false;
            }
            this.locationManager.requestSingleUpdate(service, listener, loop);
            return true;
        } catch (Throwable throwable) {
            this.errorReporter.reportError(TAG, throwable, LogLevel2.ERROR, false);
            return false;
        }
    }

    @Override // com.alvotia.core.LocationProvider
    @SuppressLint({"MissingPermission"})
    public boolean requestSingleUpdate(String service, PendingIntent intent) {
        try {
            if (this.locationManager == null || !isUsable(service)) {
                return false;
            }
            this.locationManager.requestSingleUpdate(service, intent);
            return true;
        } catch (Throwable throwable) {
            this.errorReporter.reportError(TAG, throwable, LogLevel2.ERROR, false);
            return false;
        }
    }

    @Override // com.alvotia.core.LocationProvider
    @SuppressLint({"MissingPermission"})
    public void requestUpdates(String service, long interval, float distanceM, LocationListener listener, Looper loop) {
        try {
            if (this.locationManager == null || !isUsable(service)) {
                return;
            }
            this.locationManager.requestLocationUpdates(service, interval, distanceM, listener, loop);
        } catch (Throwable throwable) {
            this.errorReporter.reportError(TAG, throwable, LogLevel2.ERROR, false);
        }
    }

    @Override // com.alvotia.core.LocationProvider
    @SuppressLint({"MissingPermission"})
    public void removeUpdates(LocationListener listener) {
        Throwable throwable;
        try {
            if (this.locationManager == null) {
                throwable = null;
            } else if (!this.policy.allowNetwork()) {
                throwable = null;
            } else {
                this.locationManager.removeUpdates(listener);
                throwable = null;
            }
        } catch (Throwable throwable2) {
            throwable = throwable2;
        }
        if (throwable != null) {
            this.errorReporter.reportError(TAG, throwable, LogLevel2.ERROR, false);
        }
    }

    @Override // com.alvotia.core.LocationProvider
    @SuppressLint({"MissingPermission"})
    public Location getLastKnownLocation(String provider) {
        if (this.locationManager == null || !isUsable(provider)) {
            return null;
        }
        try {
            return this.locationManager.getLastKnownLocation(provider);
        } catch (Throwable throwable) {
            this.errorReporter.reportError(TAG, throwable, LogLevel2.ERROR, false);
            return null;
        }
    }

    @Override // com.alvotia.core.LocationProvider
    public boolean hasAnyProvider() {
        return this.locationManager != null && (isUsable("gps") || isUsable("network"));
    }

    public static class Builder {
        private Logger errorReporter;
        private Context context;
        private LocationGate policy;

        public static Logger errorReporterOf(Builder builder) {
            return builder.errorReporter;
        }

        public static Context contextOf(Builder builder) {
            return builder.context;
        }

        public static LocationGate policyOf(Builder builder) {
            return builder.policy;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withPolicy(LocationGate policy) {
            this.policy = policy;
            return this;
        }

        public Builder withErrorReporter(Logger reporter) {
            this.errorReporter = reporter;
            return this;
        }

        public GpsLocationSource build() {
            return new GpsLocationSource(this);
        }
    }
}
