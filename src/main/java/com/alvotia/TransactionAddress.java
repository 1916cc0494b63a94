/*
 * Pairs an android.location.Address with a type string taken from the billing, shipping or home
 * constants in ConfigKeys2. Callers either wrap an existing Address through billingAddress,
 * shippingAddress or homeAddress, or fill a Builder from one of the three builder factories, which
 * creates a fresh Address in the given locale. Equality and hashing hand the address part to
 * AddressComparator, so two instances match on type plus whatever that comparator checks, not on
 * Address identity.
 */
package com.alvotia;

import android.location.Address;

import androidx.annotation.Keep;

import com.alvotia.core.AddressComparator;
import com.alvotia.core.ConfigKeys2;

import java.util.Locale;

@Keep
public class TransactionAddress
{
    /**
     * The same object the caller gave the public constructor, so later changes to it show through;
     * it can be null on that path but never when built by the Builder.
     */
    private final Address address;
    private final String type;

    private static final String BILLING_TYPE = ConfigKeys2.BILLING;
    private static final String SHIPPING_TYPE = ConfigKeys2.SHIPPING;
    private static final String HOME_TYPE = ConfigKeys2.HOME;

    public TransactionAddress(String type, Address address)
    {
        this.type = type;
        this.address = address;
    }

    /**
     * Every text field is set even when null, so an unset Builder field leaves the matching
     * Address field null.
     */
    private TransactionAddress(Builder builder)
    {
        type = builder.type;

        address = new Address(builder.locale);

        address.setCountryName(builder.countryName);
        address.setCountryCode(builder.countryCode);
        address.setAdminArea(builder.adminArea);
        address.setSubAdminArea(builder.subAdminArea);
        address.setLocality(builder.locality);
        address.setSubLocality(builder.subLocality);
        address.setThoroughfare(builder.thoroughfare);
        address.setSubThoroughfare(builder.subThoroughfare);
        address.setPostalCode(builder.postalCode);

        // Coordinates are written only as a pair: if just one of latitude and longitude was given,
        // neither is set and the Address keeps reporting no coordinates.
        if (builder.latitude != null && builder.longitude != null) {
            address.setLatitude(builder.latitude);
            address.setLongitude(builder.longitude);
        }

        // Only one line is supported, stored at index 0; a null line leaves the Address with no
        // address lines.
        if (builder.addressLine != null) {
            address.setAddressLine(0, builder.addressLine);
        }

    }

    @Keep
    public static class Builder
    {
        private String addressLine;
        private String adminArea;
        private String countryCode;
        private String countryName;
        private Double latitude;
        private final Locale locale;
        private String locality;
        private Double longitude;
        private String postalCode;
        private String subAdminArea;
        private String subLocality;
        private String subThoroughfare;
        private String thoroughfare;
        /**
         * Fixed by whoever created the Builder; there is no setter for it.
         */
        private final String type;

        /**
         * Public, so any type string can be used here, not only the three constants.
         */
        public Builder(String type, Locale locale)
        {
            this.locale = locale;
            this.type = type;
        }

        public Builder addressLine(String addressLine)
        {
            this.addressLine = addressLine;
            return this;
        }

        public Builder adminArea(String adminArea)
        {
            this.adminArea = adminArea;
            return this;
        }

        public TransactionAddress build()
        {
            return new TransactionAddress(this);
        }

        public Builder countryCode(String countryCode)
        {
            this.countryCode = countryCode;
            return this;
        }

        public Builder countryName(String countryName)
        {
            this.countryName = countryName;
            return this;
        }

        public Builder latitude(Double latitude)
        {
            this.latitude = latitude;
            return this;
        }

        public Builder locality(String locality)
        {
            this.locality = locality;
            return this;
        }

        public Builder longitude(Double longitude)
        {
            this.longitude = longitude;
            return this;
        }

        public Builder postalCode(String postalCode)
        {
            this.postalCode = postalCode;
            return this;
        }

        public Builder subAdminArea(String subAdminArea)
        {
            this.subAdminArea = subAdminArea;
            return this;
        }

        public Builder subLocality(String subLocality)
        {
            this.subLocality = subLocality;
            return this;
        }

        public Builder subThoroughfare(String subThoroughfare)
        {
            this.subThoroughfare = subThoroughfare;
            return this;
        }

        public Builder thoroughfare(String thoroughfare)
        {
            this.thoroughfare = thoroughfare;
            return this;
        }
    }

    /**
     * Wraps the given Address without copying it, tagged with the billing type; homeAddress and
     * shippingAddress work the same way.
     */
    public static TransactionAddress billingAddress(Address address)
    {
        return new TransactionAddress(BILLING_TYPE, address);
    }

    public static TransactionAddress homeAddress(Address address)
    {
        return new TransactionAddress(HOME_TYPE, address);
    }

    /**
     * Starts a Builder whose new Address uses this locale; the home and shipping builder factories
     * differ only in type.
     */
    public static Builder newBillingAddressBuilder(Locale locale)
    {
        return new Builder(BILLING_TYPE, locale);
    }

    public static Builder newHomeAddressBuilder(Locale locale)
    {
        return new Builder(HOME_TYPE, locale);
    }

    public static Builder newShippingAddressBuilder(Locale locale)
    {
        return new Builder(SHIPPING_TYPE, locale);
    }

    public static TransactionAddress shippingAddress(Address address)
    {
        return new TransactionAddress(SHIPPING_TYPE, address);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TransactionAddress that = (TransactionAddress) o;

        // Types are compared with equals and both null counts as a match; only then is the address
        // comparison reached.
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        return AddressComparator.addressEquals(address, that.address);
    }

    public Address getAddress()
    {
        return address;
    }

    public String getType()
    {
        return type;
    }

    @Override
    public int hashCode()
    {
        int result = type != null ? type.hashCode() : 0;
        // Checks for null itself before calling AddressComparator.addressHash, since the public
        // constructor can store a null address.
        result = 31 * result + (address != null ? AddressComparator.addressHash(address) : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "TransactionAddress{" +
                "type='" + type + "'" +
                ", address=" + address +
                '}';
    }
}
