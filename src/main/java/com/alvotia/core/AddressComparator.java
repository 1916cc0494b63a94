/*
 * Gives android.location.Address a value-style equality test and a matching hash over the same
 * fields: locale, country name and code, admin and sub-admin area, locality and sub-locality,
 * thoroughfare and sub-thoroughfare, postal code, latitude, longitude and the first address line.
 * Both methods are static and take the address as an argument. A field dropped from one method
 * must also be dropped from the other, or equal addresses could hash differently.
 */
package com.alvotia.core;

import android.location.Address;

public class AddressComparator {

    /**
     * Returns true for the same reference. Otherwise o must have exactly the same runtime class,
     * so a subclass instance never matches a plain Address. Each string field then matches when
     * both values are null or both are equal, and the first mismatch returns false.
     */
    public static boolean addressEquals(Address address, Object o) {
        if (address == o) return true;
        if (o == null || address.getClass() != o.getClass()) return false;

        Address address1 = (Address) o;

        if (address.getLocale() != null ? !address.getLocale().equals(address1.getLocale()) : address1.getLocale() != null)
            return false;
        if (address.getCountryName() != null ? !address.getCountryName().equals(address1.getCountryName()) : address1.getCountryName() != null)
            return false;
        if (address.getCountryCode() != null ? !address.getCountryCode().equals(address1.getCountryCode()) : address1.getCountryCode() != null)
            return false;
        if (address.getAdminArea() != null ? !address.getAdminArea().equals(address1.getAdminArea()) : address1.getAdminArea() != null)
            return false;
        if (address.getSubAdminArea() != null ? !address.getSubAdminArea().equals(address1.getSubAdminArea()) : address1.getSubAdminArea() != null)
            return false;
        if (address.getLocality() != null ? !address.getLocality().equals(address1.getLocality()) : address1.getLocality() != null)
            return false;
        if (address.getSubLocality() != null ? !address.getSubLocality().equals(address1.getSubLocality()) : address1.getSubLocality() != null)
            return false;
        if (address.getThoroughfare() != null ? !address.getThoroughfare().equals(address1.getThoroughfare()) : address1.getThoroughfare() != null)
            return false;
        if (address.getSubThoroughfare() != null ? !address.getSubThoroughfare().equals(address1.getSubThoroughfare()) : address1.getSubThoroughfare() != null)
            return false;
        if (address.getPostalCode() != null ? !address.getPostalCode().equals(address1.getPostalCode()) : address1.getPostalCode() != null)
            return false;
        // Coordinates match when both addresses have the value and it is the same, or when neither
        // has it. If only one address has a latitude, the addresses differ.
        if ((address.hasLatitude() && address1.hasLatitude()) ? address.getLatitude() != address1.getLatitude() : (address.hasLatitude()  || address1.hasLatitude()))
            return false;
        if ((address.hasLongitude() && address1.hasLongitude()) ? address.getLongitude() != address1.getLongitude() : (address.hasLongitude() || address1.hasLongitude()))
            return false;

        // Only the first address line is compared
        return address.getAddressLine(0) != null ? address.getAddressLine(0).equals(address1.getAddressLine(0)) : address1.getAddressLine(0) == null;
    }

    /**
     * Folds each field into a running total as result = 31 * result + fieldHash, in the same order
     * as addressEquals, using 0 for null strings and missing coordinates. For example, a running
     * value of 7 followed by an absent field becomes 217.
     */
    public static int addressHash(Address address) {
        int result = address.getLocale().hashCode();
        result = 31 * result + (address.getCountryName() != null ? address.getCountryName().hashCode() : 0);
        result = 31 * result + (address.getCountryCode() != null ? address.getCountryCode().hashCode() : 0);
        result = 31 * result + (address.getAdminArea() != null ? address.getAdminArea().hashCode() : 0);
        result = 31 * result + (address.getSubAdminArea() != null ? address.getSubAdminArea().hashCode() : 0);
        result = 31 * result + (address.getLocality() != null ? address.getLocality().hashCode() : 0);
        result = 31 * result + (address.getSubLocality() != null ? address.getSubLocality().hashCode() : 0);
        result = 31 * result + (address.getThoroughfare() != null ? address.getThoroughfare().hashCode() : 0);
        result = 31 * result + (address.getSubThoroughfare() != null ? address.getSubThoroughfare().hashCode() : 0);
        result = 31 * result + (address.getPostalCode() != null ? address.getPostalCode().hashCode() : 0);
        // Double.valueOf(...).hashCode() folds the coordinate's 64 bits into an int. A missing
        // coordinate contributes 0 instead.
        result = 31 * result + (address.hasLatitude() ? Double.valueOf(address.getLatitude()).hashCode() : 0);
        result = 31 * result + (address.hasLongitude() ? Double.valueOf(address.getLongitude()).hashCode() : 0);
        result = 31 * result + (address.getAddressLine(0) != null ? address.getAddressLine(0).hashCode() : 0);
        return result;
    }

}
