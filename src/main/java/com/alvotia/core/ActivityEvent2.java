package com.alvotia.core;

/**
 * The device's speed between two location fixes (distance over elapsed time) and the search radius taken
 * from it, clamped to the configured limits.
 */
public class ActivityEvent2 implements Event3 {
    private final long timeDelta;
    private final double distance;
    private final double speed;
    private final double clampedSpeed;

    ActivityEvent2(Builder builder) {
        this.timeDelta = builder.timeDelta;
        this.distance = builder.distance;
        this.speed = builder.speed;
        this.clampedSpeed = builder.clampedSpeed;
    }

    public long getTimeDelta() {
        return timeDelta;
    }

    public double getDistance() {
        return distance;
    }

    public double getSpeed() {
        return speed;
    }

    /** The clamped radius, used as the geofence radius. */
    public double getScore() {
        return clampedSpeed;
    }

    public static class Builder {
        private long timeDelta;
        private double distance;
        private double speed;
        private double clampedSpeed;

        public Builder() {
        }

        public Builder(ActivityEvent2 event) {
            this.timeDelta = event.timeDelta;
            this.distance = event.distance;
            this.speed = event.speed;
            this.clampedSpeed = event.clampedSpeed;
        }

        public Builder setTimeDelta(long timeDelta) {
            this.timeDelta = timeDelta;
            return this;
        }

        public Builder setDistance(double distance) {
            this.distance = distance;
            return this;
        }

        public Builder setSpeed(double speed) {
            this.speed = speed;
            return this;
        }

        public Builder setClampedSpeed(double clampedSpeed) {
            this.clampedSpeed = clampedSpeed;
            return this;
        }

        public ActivityEvent2 build() {
            return new ActivityEvent2(this);
        }
    }
}
