package com.alvotia.core;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;

public class LocationSample {
    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final long time;
    private final Double altitude;
    private final Float bearing;
    private final Float speed;
    private final Float verticalAccuracy;
    private final Float bearingAccuracy;
    private final Float speedAccuracy;
    private final String provider;

    private LocationSample(LocationSampleBuilder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        accuracy = builder.accuracy;
        time = builder.time;
        altitude = builder.altitude;
        bearing = builder.bearing;
        speed = builder.speed;
        verticalAccuracy = builder.verticalAccuracy;
        bearingAccuracy = builder.bearingAccuracy;
        speedAccuracy = builder.speedAccuracy;
        provider = builder.provider;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    public Double getAltitude() {
        return altitude;
    }

    public Float getBearing() {
        return bearing;
    }

    public Float getSpeed() {
        return speed;
    }

    public Float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public Float getBearingAccuracy() {
        return bearingAccuracy;
    }

    public Float getSpeedAccuracy() {
        return speedAccuracy;
    }

    public String getProvider() {
        return provider;
    }

    @SuppressLint("NewApi")
    public static Location toAndroidLocation(final LocationSample sample) {
        Location location = new Location(sample.hasProvider() ? sample.getProvider() : LocationManager.NETWORK_PROVIDER);
        location.setLatitude(sample.getLatitude());
        location.setLongitude(sample.getLongitude());

        if (sample.hasAltitude()) {
            location.setAltitude(sample.getAltitude());
        }

        if (sample.hasBearing()) {
            location.setBearing(sample.getBearing());
        }

        if (sample.hasSpeed()) {
            location.setSpeed(sample.getSpeed());
        }

        location.setAccuracy(sample.getAccuracy());

        if (hasVerticalAccuracyValue(sample)) {
            location.setVerticalAccuracyMeters(sample.getVerticalAccuracy());
        }

        if (hasBearingAccuracyValue(sample)) {
            location.setBearingAccuracyDegrees(sample.getBearingAccuracy());
        }

        if (hasSpeedAccuracyValue(sample)) {
            location.setSpeedAccuracyMetersPerSecond(sample.getSpeedAccuracy());
        }

        location.setTime(sample.getTime());

        return location;
    }

    @SuppressLint("NewApi")
    public static LocationSample fromLocation(final Location location) {
        return new LocationSampleBuilder()
            .setLatitude(location.getLatitude())
            .setLongitude(location.getLongitude())
            .setAccuracy(location.getAccuracy())
            .setTime(location.getTime())
            .setAltitude(location.hasAltitude() ? location.getAltitude() : null)
            .setBearing(location.hasBearing() ? location.getBearing() : null)
            .setSpeed(location.hasSpeed() ? location.getSpeed() : null)
            .setVerticalAccuracy(hasVerticalAccuracyApi(location) ? location.getVerticalAccuracyMeters() : null)
            .setBearingAccuracy(hasBearingAccuracyApi(location) ? location.getBearingAccuracyDegrees() : null)
            .setSpeedAccuracy(hasSpeedAccuracyApi(location) ? location.getSpeedAccuracyMetersPerSecond() : null)
            .setProvider(location.getProvider())
            .build();
    }

    private static boolean hasVerticalAccuracyValue(LocationSample sample) {
        return Validations.isAndroid8OrLater() && sample.hasVerticalAccuracy();
    }

    private static boolean hasVerticalAccuracyApi(Location location) {
        return Validations.isAndroid8OrLater() && location.hasVerticalAccuracy();
    }

    private static boolean hasBearingAccuracyValue(LocationSample sample) {
        return Validations.isAndroid8OrLater() && sample.hasBearingAccuracy();
    }

    private static boolean hasBearingAccuracyApi(Location location) {
        return Validations.isAndroid8OrLater() && location.hasBearingAccuracy();
    }

    private static boolean hasSpeedAccuracyValue(LocationSample sample) {
        return Validations.isAndroid8OrLater() && sample.hasSpeedAccuracy();
    }

    private static boolean hasSpeedAccuracyApi(Location location) {
        return Validations.isAndroid8OrLater() && location.hasSpeedAccuracy();
    }

    public boolean hasSpeed() {
        return getSpeed() != null;
    }

    public boolean hasVerticalAccuracy() {
        return getVerticalAccuracy() != null;
    }

    public boolean hasBearingAccuracy() {
        return getBearingAccuracy() != null;
    }

    public boolean hasSpeedAccuracy() {
        return getSpeedAccuracy() != null;
    }

    public boolean hasBearing() {
        return getBearing() != null;
    }

    public boolean hasAltitude() {
        return getAltitude() != null;
    }

    public boolean hasProvider() {
        return getProvider() != null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        LocationSample that = (LocationSample) other;
        if (Double.compare(that.latitude, latitude) != 0) {
            return false;
        }
        if (Double.compare(that.longitude, longitude) != 0) {
            return false;
        }
        if (Float.compare(that.accuracy, accuracy) != 0) {
            return false;
        }
        if (time != that.time) {
            return false;
        }
        if (altitude != null ? !altitude.equals(that.altitude) : that.altitude != null) {
            return false;
        }
        if (bearing != null ? !bearing.equals(that.bearing) : that.bearing != null) {
            return false;
        }
        if (speed != null ? !speed.equals(that.speed) : that.speed != null) {
            return false;
        }
        if (verticalAccuracy != null ? !verticalAccuracy.equals(that.verticalAccuracy) : that.verticalAccuracy != null) {
            return false;
        }
        if (bearingAccuracy != null ? !bearingAccuracy.equals(that.bearingAccuracy) : that.bearingAccuracy != null) {
            return false;
        }
        if (speedAccuracy != null ? !speedAccuracy.equals(that.speedAccuracy) : that.speedAccuracy != null) {
            return false;
        }
        return provider != null ? provider.equals(that.provider) : that.provider == null;
    }

    @Override
    public int hashCode() {
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);
        int result = (int) (latitudeBits ^ (latitudeBits >>> 32));
        result = 31 * result + (int) (longitudeBits ^ (longitudeBits >>> 32));
        result = 31 * result + (accuracy != 0.0f ? Float.floatToIntBits(accuracy) : 0);
        result = 31 * result + (int) (time ^ (time >>> 32));
        result = 31 * result + (altitude != null ? altitude.hashCode() : 0);
        result = 31 * result + (bearing != null ? bearing.hashCode() : 0);
        result = 31 * result + (speed != null ? speed.hashCode() : 0);
        result = 31 * result + (verticalAccuracy != null ? verticalAccuracy.hashCode() : 0);
        result = 31 * result + (bearingAccuracy != null ? bearingAccuracy.hashCode() : 0);
        result = 31 * result + (speedAccuracy != null ? speedAccuracy.hashCode() : 0);
        result = 31 * result + (provider != null ? provider.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public LocationSampleBuilder toBuilder() {
        return new LocationSampleBuilder()
                .setLatitude(getLatitude())
                .setLongitude(getLongitude())
                .setAccuracy(getAccuracy())
                .setTime(getTime())
                .setAltitude(getAltitude())
                .setBearing(getBearing())
                .setSpeed(getSpeed())
                .setVerticalAccuracy(getVerticalAccuracy())
                .setBearingAccuracy(getBearingAccuracy())
                .setSpeedAccuracy(getSpeedAccuracy())
                .setProvider(getProvider());
    }

    public static class LocationSampleBuilder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private long time;
        private Double altitude;
        private Float bearing;
        private Float speed;
        private Float verticalAccuracy;
        private Float bearingAccuracy;
        private Float speedAccuracy;
        private String provider;

        public LocationSampleBuilder setSpeedAccuracy(Float speedAccuracy) {
            this.speedAccuracy = speedAccuracy;
            return this;
        }

        public LocationSampleBuilder setSpeed(Float speed) {
            this.speed = speed;
            return this;
        }

        public LocationSampleBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public LocationSampleBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public LocationSampleBuilder setVerticalAccuracy(Float verticalAccuracy) {
            this.verticalAccuracy = verticalAccuracy;
            return this;
        }

        public LocationSampleBuilder setAltitude(Double altitude) {
            this.altitude = altitude;
            return this;
        }

        public LocationSampleBuilder setBearingAccuracy(Float bearingAccuracy) {
            this.bearingAccuracy = bearingAccuracy;
            return this;
        }

        public LocationSampleBuilder setBearing(Float bearing) {
            this.bearing = bearing;
            return this;
        }

        public LocationSampleBuilder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public LocationSampleBuilder setTime(long time) {
            this.time = time;
            return this;
        }

        public LocationSampleBuilder setProvider(String provider) {
            this.provider = provider;
            return this;
        }

        public LocationSample build() {
            return new LocationSample(this);
        }
    }
}
