package com.alvotia.core;

import android.location.Address;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressRecord2 implements JsonConvertible {
    public String locale;
    public String countryName;
    public String countryCode;
    public String adminArea;
    public String subAdminArea;
    public String locality;
    public String subLocality;
    public String thoroughfare;
    public String subThoroughfare;
    public String postalCode;
    public String addressLine;
    public Double latitude;
    public Double longitude;
    public boolean hasNoCoordinates;

    public static final int NONE = 0;

    public AddressRecord2() {
        // Empty constructor
    }

    public AddressRecord2(UserAddress address) {
        locale = LocaleUtils.formatLocale(address.getLocale());
        countryName = address.getCountryName();
        countryCode = address.getCountryCode();
        adminArea = address.getAdminArea();
        subAdminArea = address.getSubAdminArea();
        locality = address.getLocality();
        subLocality = address.getSubLocality();
        thoroughfare = address.getThoroughfare();
        subThoroughfare = address.getSubThoroughfare();
        postalCode = address.getPostalCode();
        latitude = address.getLatitude();
        longitude = address.getLongitude();
        addressLine = address.getAddressLine();
        hasNoCoordinates = address.isAreCoordinatesFromGeocoder();
    }

    public AddressRecord2(String encrypted) throws GeneralSecurityException, JsonParseException, JSONException {
        this();
        fromEncryptedString(encrypted);
    }

    public AddressRecord2(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    public AddressRecord2(HashMap<String, Serializable> map) throws JsonParseException {
        fromJson(JsonMapConverter.fromMap(map));
    }

    public AddressRecord2(Address address) {
        locale = LocaleUtils.formatLocale(address.getLocale() != null ? address.getLocale() : Locale.getDefault());
        countryName = address.getCountryName();
        countryCode = address.getCountryCode();
        adminArea = address.getAdminArea();
        subAdminArea = address.getSubAdminArea();
        locality = address.getLocality();
        subLocality = address.getSubLocality();
        thoroughfare = address.getThoroughfare();
        subThoroughfare = address.getSubThoroughfare();
        postalCode = address.getPostalCode();
        if (address.hasLatitude() && address.hasLongitude()) {
            latitude = address.getLatitude();
            longitude = address.getLongitude();
        }
        addressLine = address.getAddressLine(0);
        hasNoCoordinates = false;
    }

    public String toEncryptedString() throws GeneralSecurityException, JsonParseException {
        return StringDecoder.encrypt(toJson().toString());
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return ConfigJsonCodec.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        ConfigJsonCodec.fromJson(this, json);
    }

    private void fromEncryptedString(String encrypted) throws GeneralSecurityException, JsonParseException, JSONException {
        String decryptedString = StringDecoder.decrypt(encrypted);
        fromJson(new JSONObject(decryptedString));
    }

    public UserAddress toUserAddress() {
        return new UserAddress.UserAddressBuilder(locale != null ? LocaleUtils.parseLocale(locale) : Locale.getDefault())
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
                .setAreCoordinatesFromGeocoder(hasNoCoordinates)
                .build();
    }

    public Address toAddress() {
        Address address = new Address(locale != null ? LocaleUtils.parseLocale(locale) : Locale.getDefault());
        address.setCountryName(countryName);
        address.setCountryCode(countryCode);
        address.setAdminArea(adminArea);
        address.setSubAdminArea(subAdminArea);
        address.setLocality(locality);
        address.setSubLocality(subLocality);
        address.setThoroughfare(thoroughfare);
        address.setSubThoroughfare(subThoroughfare);
        address.setPostalCode(postalCode);
        if (!hasNoCoordinates && latitude != null && longitude != null) {
            address.setLatitude(latitude);
            address.setLongitude(longitude);
        }
        if (addressLine != null) {
            address.setAddressLine(0, addressLine);
        }
        return address;
    }

    public HashMap<String, Serializable> toHashMap() {
        HashMap<String, Serializable> map = new HashMap<>();

        MapUtils.putIfNotNull(map, EncodedKeys.COUNTRY_NAME, countryName);
        MapUtils.putIfNotNull(map, EncodedKeys.COUNTRY_CODE, countryCode);
        MapUtils.putIfNotNull(map, EncodedKeys.ADMIN_AREA, adminArea);
        MapUtils.putIfNotNull(map, EncodedKeys.SUB_ADMIN_AREA, subAdminArea);
        MapUtils.putIfNotNull(map, EncodedKeys.LOCALITY, locality);
        MapUtils.putIfNotNull(map, EncodedKeys.SUB_LOCALITY, subLocality);
        MapUtils.putIfNotNull(map, EncodedKeys.THOROUGHFARE, thoroughfare);
        MapUtils.putIfNotNull(map, EncodedKeys.SUB_THOROUGHFARE, subThoroughfare);
        MapUtils.putIfNotNull(map, EncodedKeys.POSTAL_CODE, postalCode);
        MapUtils.putIfNotNull(map, EncodedKeys.LOCALE, locale);
        MapUtils.putIfNotNull(map, EncodedKeys.LATITUDE, latitude);
        MapUtils.putIfNotNull(map, EncodedKeys.LONGITUDE, longitude);
        MapUtils.putIfNotNull(map, EncodedKeys.ADDRESS_LINE, addressLine);
        map.put(EncodedKeys.HAS_NO_COORDINATES, hasNoCoordinates);

        return map;
    }

    public HashMap<String, Serializable> toHashMapSafe() {
        HashMap<String, Serializable> map;
        try {
            map = JsonMapConverter.toMap(this.toJson());
        } catch (Exception e) {
            map = null;
        }
        return map;
    }
}
