/*
 * Immutable value holding a speed and an optional altitude and accuracy, created only through the
 * nested ScoreRecordBuilder, whose static accessors the private constructor reads. equals and
 * hashCode cover all three fields, so two points built with the same values behave as the same key
 * in hash-based collections.
 */
package com.alvotia.core;

public class GeoPoint {
    private final Float altitude;
    private final Float accuracy;
    private final double speed;

    /**
     * Values are copied once here, so later changes to the builder do not affect a point that was
     * already built.
     */
    private GeoPoint(final ScoreRecordBuilder builder) {
        this.altitude = ScoreRecordBuilder.getAltitude(builder);
        this.accuracy = ScoreRecordBuilder.getAccuracy(builder);
        this.speed = ScoreRecordBuilder.getSpeed(builder);
    }

    public double getSpeed() {
        return speed;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final GeoPoint GeoPoint = (GeoPoint) o;

        // Double.compare rather than == makes NaN speeds equal and separates 0.0 from -0.0, which
        // matches the bit-based hash below.
        if (Double.compare(GeoPoint.speed, speed) != 0) {
            return false;
        }
        if (altitude != null
                ? !altitude.equals(GeoPoint.altitude)
                : GeoPoint.altitude != null) {
            return false;
        }
        return accuracy != null
                ? accuracy.equals(GeoPoint.accuracy)
                : GeoPoint.accuracy == null;
    }

    @Override
    public int hashCode() {
        int result = altitude != null ? altitude.hashCode() : 0;
        result = 31 * result + (accuracy != null ? accuracy.hashCode() : 0);
        // Folds the 64 speed bits into 32 by XORing the high half onto the low half, the same
        // scheme Double.hashCode uses.
        long temp = Double.doubleToLongBits(speed);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public Float getAltitude() {
        return altitude;
    }

    @Override
    public String toString() {
        // Returns Object's default class-name-and-hash text, not the field values.
        return super.toString();
    }

    /**
     * Unset fields keep Java defaults, speed 0.0 and altitude and accuracy null; each with-method
     * returns the builder so calls can be chained.
     */
    public static class ScoreRecordBuilder {
        private Float altitude;
        private Float accuracy;
        private double speed;

        public ScoreRecordBuilder() {
        }

        public static double getSpeed(ScoreRecordBuilder builder) {
            return builder.speed;
        }

        public static Float getAltitude(ScoreRecordBuilder builder) {
            return builder.altitude;
        }

        public static Float getAccuracy(ScoreRecordBuilder builder) {
            return builder.accuracy;
        }

        public ScoreRecordBuilder withAccuracy(final Float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public ScoreRecordBuilder withAltitude(final Float altitude) {
            this.altitude = altitude;
            return this;
        }

        public ScoreRecordBuilder withSpeed(final double speed) {
            this.speed = speed;
            return this;
        }

        public GeoPoint build() {
            return new GeoPoint(this);
        }
    }
}
