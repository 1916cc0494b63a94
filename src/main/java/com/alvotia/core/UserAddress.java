/*
 * Holds an address made through UserAddressBuilder: a Locale fixed when the builder is created,
 * nine optional text fields from country name down to postal code, an address line, a latitude and
 * longitude pair and the boolean areCoordinatesFromGeocoder. The constructor copies every builder
 * field but takes the coordinates only as a pair, and no field changes after construction.
 * toBuilder turns an address back into a builder so a changed copy can be built. equals and
 * hashCode cover every field, treating two nulls as equal, and toString prints them all.
 */
package com.alvotia.core;

import androidx.annotation.Nullable;

import java.util.Locale;

public class UserAddress {

    private final Locale locale;
    private final String countryName;
    private final String countryCode;
    private final String adminArea;
    private final String subAdminArea;
    private final String locality;
    private final String subLocality;
    private final String thoroughfare;
    private final String subThoroughfare;
    private final String postalCode;
    /**
     * Not final because the constructor assigns them only inside the pair check; they are not
     * changed afterwards.
     */
    private Double latitude;
    private Double longitude;
    private final String addressLine;
    private final boolean areCoordinatesFromGeocoder;

    /**
     * Every field is read through the builder's static getters, so the address holds the builder's
     * values as they stand when build runs.
     */
    private UserAddress(final UserAddressBuilder builder) {
        locale = UserAddressBuilder.getLocale(builder);
        countryName = UserAddressBuilder.getCountryName(builder);
        countryCode = UserAddressBuilder.getCountryCode(builder);
        adminArea = UserAddressBuilder.getAdminArea(builder);
        subAdminArea = UserAddressBuilder.getSubAdminArea(builder);
        locality = UserAddressBuilder.getLocality(builder);
        subLocality = UserAddressBuilder.getSubLocality(builder);
        thoroughfare = UserAddressBuilder.getThoroughfare(builder);
        subThoroughfare = UserAddressBuilder.getSubThoroughfare(builder);
        postalCode = UserAddressBuilder.getPostalCode(builder);
        // Coordinates are taken only as a pair: a builder with latitude 48.1 and a null longitude
        // leaves both null.
        if (UserAddressBuilder.getLatitude(builder) != null && UserAddressBuilder.getLongitude(builder) != null) {
            latitude = UserAddressBuilder.getLatitude(builder);
            longitude = UserAddressBuilder.getLongitude(builder);
        }
        addressLine = UserAddressBuilder.getAddressLine(builder);
        // The flag is copied whether or not the coordinates were kept, so it can be true while
        // both coordinates are null.
        areCoordinatesFromGeocoder = UserAddressBuilder.isAreCoordinatesFromGeocoder(builder);
    }

    public static class UserAddressBuilder {

        /**
         * The only field the builder's constructor sets; every other field starts null, or false
         * for the flag, until its setter is called.
         */
        private final Locale locale;
        // Geocoder fields
        private String countryName;
        private String countryCode;
        private String adminArea;
        private String subAdminArea;
        private String locality;
        private String subLocality;
        private String thoroughfare;
        private String subThoroughfare;
        private String postalCode;
        /**
         * Held as Double so an unset coordinate stays null, which the UserAddress constructor uses
         * to drop the pair.
         */
        private Double longitude;
        private Double latitude;
        private String addressLine;
        private boolean areCoordinatesFromGeocoder;

        /**
         * A null Locale is accepted here, but equals and hashCode of the built address then throw
         * NullPointerException, since they call locale's methods directly.
         */
        public UserAddressBuilder(final Locale locale) {
            this.locale = locale;
        }

        /**
         * Setters return the builder for chaining, and calling one twice keeps only the last
         * value.
         */
        public UserAddressBuilder setCountryName(@Nullable final String name) {
            this.countryName = name;
            return this;
        }

        public UserAddressBuilder setAddressLine(@Nullable final String addressLine) {
            this.addressLine = addressLine;
            return this;
        }

        /**
         * The code is stored as given; nothing here checks its format or case.
         */
        public UserAddressBuilder setCountryCode(@Nullable final String code) {
            this.countryCode = code;
            return this;
        }

        public UserAddressBuilder setAdminArea(@Nullable final String area) {
            this.adminArea = area;
            return this;
        }

        public UserAddressBuilder setSubAdminArea(@Nullable final String subAdminArea) {
            this.subAdminArea = subAdminArea;
            return this;
        }

        public UserAddressBuilder setLocality(@Nullable final String locality) {
            this.locality = locality;
            return this;
        }

        public UserAddressBuilder setSubLocality(@Nullable final String subLocality) {
            this.subLocality = subLocality;
            return this;
        }

        public UserAddressBuilder setThoroughfare(@Nullable final String thoroughfare) {
            this.thoroughfare = thoroughfare;
            return this;
        }

        public UserAddressBuilder setSubThoroughfare(@Nullable final String subThoroughfare) {
            this.subThoroughfare = subThoroughfare;
            return this;
        }

        /**
         * Null is accepted; a null on either coordinate drops both when build runs.
         */
        public UserAddressBuilder setLongitude(final Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public UserAddressBuilder setLatitude(final Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public UserAddressBuilder setPostalCode(@Nullable final String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        /**
         * Left unset, the flag is false.
         */
        public UserAddressBuilder setAreCoordinatesFromGeocoder(final boolean areCoordinatesFromGeocoder) {
            this.areCoordinatesFromGeocoder = areCoordinatesFromGeocoder;
            return this;
        }

        /**
         * Each call makes a new UserAddress, so one builder can produce several addresses, and
         * later setter calls do not affect ones already built.
         */
        public UserAddress build() {
            return new UserAddress(this);
        }

        /**
         * Static getters through which the UserAddress constructor reads the builder's fields.
         */
        public static Locale getLocale(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.locale;
        }

        public static String getCountryName(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.countryName;
        }

        public static String getCountryCode(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.countryCode;
        }

        public static String getAdminArea(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.adminArea;
        }

        public static String getSubAdminArea(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.subAdminArea;
        }

        public static String getLocality(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.locality;
        }

        public static String getSubLocality(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.subLocality;
        }

        public static String getThoroughfare(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.thoroughfare;
        }

        public static String getSubThoroughfare(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.subThoroughfare;
        }

        public static String getPostalCode(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.postalCode;
        }

        public static Double getLongitude(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.longitude;
        }

        public static Double getLatitude(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.latitude;
        }

        public static String getAddressLine(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.addressLine;
        }

        public static boolean isAreCoordinatesFromGeocoder(final UserAddressBuilder userAddressBuilder) {
            return userAddressBuilder.areCoordinatesFromGeocoder;
        }

    }

    /**
     * Never null when the builder got a non-null Locale.
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Text getters return exactly what the builder held, null included.
     */
    @Nullable
    public String getCountryName() {
        return countryName;
    }

    @Nullable
    public String getCountryCode() {
        return countryCode;
    }

    @Nullable
    public String getAdminArea() {
        return adminArea;
    }

    @Nullable
    public String getSubAdminArea() {
        return subAdminArea;
    }

    @Nullable
    public String getThoroughfare() {
        return thoroughfare;
    }

    @Nullable
    public String getLocality() {
        return locality;
    }

    @Nullable
    public String getSubLocality() {
        return subLocality;
    }

    @Nullable
    public String getSubThoroughfare() {
        return subThoroughfare;
    }

    @Nullable
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Null when either coordinate was null in the builder.
     */
    @Nullable
    public Double getLatitude() {
        return latitude;
    }

    @Nullable
    public Double getLongitude() {
        return longitude;
    }

    public String getAddressLine() {
        return addressLine;
    }

    /**
     * Reports the builder's flag as set, regardless of whether coordinates are present.
     */
    public boolean isAreCoordinatesFromGeocoder() {
        return areCoordinatesFromGeocoder;
    }

    /**
     * Copies every field, so build() on the result gives an equal address; since the stored
     * coordinates are both set or both null, the pair check keeps them intact. Example:
     * toBuilder().setPostalCode(code).build() differs only in postal code.
     */
    @androidx.annotation.NonNull
    public UserAddressBuilder toBuilder() {
        return new UserAddressBuilder(locale)
                .setCountryName(countryName)
                .setCountryCode(countryCode)
                .setAdminArea(adminArea)
                .setSubAdminArea(subAdminArea)
                .setLocality(locality)
                .setSubLocality(subLocality)
                .setThoroughfare(thoroughfare)
                .setSubThoroughfare(subThoroughfare)
                .setPostalCode(postalCode)
                .setLatitude(latitude)
                .setLongitude(longitude)
                .setAddressLine(addressLine)
                .setAreCoordinatesFromGeocoder(areCoordinatesFromGeocoder);
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain UserAddress.
        if (other == null || getClass() != other.getClass()) return false;

        final UserAddress that = (UserAddress) other;

        // The primitive flag is compared first, then the locale, which must be non-null here.
        if (areCoordinatesFromGeocoder != that.areCoordinatesFromGeocoder) return false;
        if (!locale.equals(that.locale)) return false;
        // Each check is null-safe: two nulls match, null against a value does not, and otherwise
        // String.equals decides.
        if (countryName != null ? !countryName.equals(that.countryName) : that.countryName != null)
            return false;
        if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null)
            return false;
        if (adminArea != null ? !adminArea.equals(that.adminArea) : that.adminArea != null)
            return false;
        if (subAdminArea != null ? !subAdminArea.equals(that.subAdminArea) : that.subAdminArea != null)
            return false;
        if (thoroughfare != null ? !thoroughfare.equals(that.thoroughfare) : that.thoroughfare != null)
            return false;
        if (subLocality != null ? !subLocality.equals(that.subLocality) : that.subLocality != null)
            return false;
        if (locality != null ? !locality.equals(that.locality) : that.locality != null) return false;
        if (subThoroughfare != null ? !subThoroughfare.equals(that.subThoroughfare) : that.subThoroughfare != null)
            return false;
        if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        // The last check returns its result directly: two null address lines match.
        return addressLine != null ? addressLine.equals(that.addressLine) : that.addressLine == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields equals compares, each null adding 0 before the next multiply by 31,
        // so equal addresses get equal hashes.
        int result = locale.hashCode();
        result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (adminArea != null ? adminArea.hashCode() : 0);
        result = 31 * result + (subAdminArea != null ? subAdminArea.hashCode() : 0);
        result = 31 * result + (locality != null ? locality.hashCode() : 0);
        result = 31 * result + (subLocality != null ? subLocality.hashCode() : 0);
        result = 31 * result + (thoroughfare != null ? thoroughfare.hashCode() : 0);
        result = 31 * result + (subThoroughfare != null ? subThoroughfare.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (addressLine != null ? addressLine.hashCode() : 0);
        // The flag adds 1 when true and 0 when false.
        result = 31 * result + (areCoordinatesFromGeocoder ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Text fields appear in single quotes, so a null field prints as 'null' just like the
        // string "null"; locale, coordinates and the flag are printed unquoted.
        return "UserAddress{" +
                "locale=" + locale +
                ", countryName='" + countryName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", adminArea='" + adminArea + '\'' +
                ", subAdminArea='" + subAdminArea + '\'' +
                ", locality='" + locality + '\'' +
                ", subLocality='" + subLocality + '\'' +
                ", thoroughfare='" + thoroughfare + '\'' +
                ", subThoroughfare='" + subThoroughfare + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", addressLine='" + addressLine + '\'' +
                ", areCoordinatesFromGeocoder=" + areCoordinatesFromGeocoder +
                '}';
    }

}
