package com.alvotia.core;

public class AddressRecord {
    private String countryName;
    private String locality;
    private Long timestamp;
    private String postalCode;

    public AddressRecord(Builder builder) {
        countryName = builder.countryName;
        locality = builder.locality;
        timestamp = builder.timestamp;
        postalCode = builder.postalCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getLocality() {
        return locality;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        AddressRecord that = (AddressRecord) other;
        if (countryName != null ? !countryName.equals(that.countryName) : that.countryName != null) {
            return false;
        }
        if (locality != null ? !locality.equals(that.locality) : that.locality != null) {
            return false;
        }
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            return false;
        }
        return postalCode != null ? postalCode.equals(that.postalCode) : that.postalCode == null;
    }

    @Override
    public int hashCode() {
        int result = countryName != null ? countryName.hashCode() : 0;
        result = 31 * result + (locality != null ? locality.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        return result;
    }

    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        private String postalCode;
        private Long timestamp;
        private String countryName;
        private String locality;

        public Builder setCountryName(String name) {
            countryName = name;
            return this;
        }

        public Builder setLocality(String locality) {
            this.locality = locality;
            return this;
        }

        public Builder setPostalCode(String code) {
            postalCode = code;
            return this;
        }

        public Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public AddressRecord build() {
            return new AddressRecord(this);
        }
    }
}
