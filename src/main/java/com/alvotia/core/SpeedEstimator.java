package com.alvotia.core;

import android.location.Location;

import java.util.concurrent.TimeUnit;

public class SpeedEstimator {
    private static final long MAX_AGE_MILLIS = TimeUnit.MINUTES.toMillis(5);
    private static final double MIN_RADIUS = 500; // meters
    private static final double MAX_RADIUS = 4000; // meters
    private final Config config;

    public SpeedEstimator(Config config) {
        this.config = config;
    }

    public ActivityEvent2 estimate(Attribute prevEvent, Attribute currEvent) {
        AccuracyInfo currAccuracyInfo = currEvent.getAccuracyInfo();
        double radius = 0;
        double accuracy = 0;

        if (null != currAccuracyInfo && null != currAccuracyInfo.getLocation()) {
            accuracy = currAccuracyInfo.getLocation().getAccuracy();
        }

        // Without a previous event the radius falls back to the configured minimum.
        ActivityEvent2.Builder builder = new ActivityEvent2.Builder();
        if (prevEvent != null) {
            AccuracyInfo prevAccuracyInfo = prevEvent.getAccuracyInfo();
            ActivityEvent2 entry = this.computeSpeed(
                    null != prevAccuracyInfo ? prevAccuracyInfo.getLocation() : null,
                    null != currAccuracyInfo ? currAccuracyInfo.getLocation() : null
            );

            radius = Math.max(entry.getSpeed() * this.config.getLong(StringConstants2.SPEED_RADIUS_WINDOW, MAX_AGE_MILLIS), accuracy);
            builder = new ActivityEvent2.Builder(entry);
        }

        return builder.setClampedSpeed(Math.min(this.config.getDouble(StringConstants2.MAX_SEARCH_RADIUS, MAX_RADIUS), Math.max(this.config.getDouble(StringConstants2.MIN_SEARCH_RADIUS, MIN_RADIUS), radius))).build();
    }

    private ActivityEvent2 computeSpeed(LocationSample oldLoc, LocationSample newLoc) {
        ActivityEvent2.Builder entry = new ActivityEvent2.Builder();

        if (null != oldLoc && null != newLoc) {
            Location oldLocation = LocationSample.toAndroidLocation(oldLoc);
            Location newLocation = LocationSample.toAndroidLocation(newLoc);

            long timeDelta = newLocation.getTime() - oldLocation.getTime();

            if (timeDelta > 0) {
                double distance = newLocation.distanceTo(oldLocation);
                entry.setTimeDelta(timeDelta).setDistance(distance).setSpeed(distance / (double) timeDelta);
            }
        }

        return entry.build();
    }
}
