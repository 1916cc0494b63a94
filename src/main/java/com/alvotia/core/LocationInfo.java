package com.alvotia.core;

import java.util.Objects;

/**
 * One Bluetooth device seen in a scan: its address (locality), name (region), signal strength
 * (type), and for a beacon its UUID (postal code), major (accuracy) and minor (score) values.
 */
public final class LocationInfo {

    private final String locality;
    private final int type;
    private final String region;
    private final String postalCode;
    private final Integer accuracy;
    private final Integer score;

    private LocationInfo(Builder builder) {
        this.locality = builder.locality;
        this.type = builder.type;
        this.region = builder.region;
        this.postalCode = builder.postalCode;
        this.accuracy = builder.accuracy;
        this.score = builder.score;
    }

    public String getLocality() {
        return locality;
    }

    public int getType() {
        return type;
    }

    public String getRegion() {
        return region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public Integer getScore() {
        return score;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationInfo other = (LocationInfo) o;
        return type == other.type
                && Objects.equals(locality, other.locality)
                && Objects.equals(region, other.region)
                && Objects.equals(postalCode, other.postalCode)
                && Objects.equals(accuracy, other.accuracy)
                && Objects.equals(score, other.score);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locality, type, region, postalCode, accuracy, score);
    }

    public static final class Builder {
        private String locality;
        private int type;
        private String region;
        private String postalCode;
        private Integer accuracy;
        private Integer score;

        public Builder setLocality(String locality) {
            this.locality = locality;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder setAccuracy(Integer accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setScore(Integer score) {
            this.score = score;
            return this;
        }

        public LocationInfo build() {
            return new LocationInfo(this);
        }
    }
}
