package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigJsonCodec {
    private static final String KEY_LOCALE = StringDecoder.decode(new byte[]{});
    private static final String KEY_COUNTRY_NAME = StringDecoder.decode(new byte[]{});
    private static final String KEY_COUNTRY_CODE = StringDecoder.decode(new byte[]{});
    private static final String KEY_ADMIN_AREA = StringDecoder.decode(new byte[]{});
    private static final String KEY_SUB_ADMIN_AREA = StringDecoder.decode(new byte[]{});
    private static final String KEY_LOCALITY = StringDecoder.decode(new byte[]{});
    private static final String KEY_SUB_LOCALITY = StringDecoder.decode(new byte[]{});
    private static final String KEY_THOROUGHFARE = StringDecoder.decode(new byte[]{});
    private static final String KEY_SUB_THOROUGHFARE = StringDecoder.decode(new byte[]{});
    private static final String KEY_POSTAL_CODE = StringDecoder.decode(new byte[]{});
    private static final String KEY_LATITUDE = StringDecoder.decode(new byte[]{});
    private static final String KEY_LONGITUDE = StringDecoder.decode(new byte[]{});
    private static final String KEY_ADDRESS_LINE = StringDecoder.decode(new byte[]{});
    private static final String KEY_HAS_NO_COORDINATES = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(AddressRecord2 stack) throws JsonParseException {
        try {
            JSONObject obj = new JSONObject();
            obj.put(KEY_LOCALE, stack.locale);
            obj.put(KEY_COUNTRY_NAME, stack.countryName);
            obj.put(KEY_COUNTRY_CODE, stack.countryCode);
            obj.put(KEY_ADMIN_AREA, stack.adminArea);
            obj.put(KEY_SUB_ADMIN_AREA, stack.subAdminArea);
            obj.put(KEY_LOCALITY, stack.locality);
            obj.put(KEY_SUB_LOCALITY, stack.subLocality);
            obj.put(KEY_THOROUGHFARE, stack.thoroughfare);
            obj.put(KEY_SUB_THOROUGHFARE, stack.subThoroughfare);
            obj.put(KEY_POSTAL_CODE, stack.postalCode);
            obj.put(KEY_LATITUDE, stack.latitude);
            obj.put(KEY_LONGITUDE, stack.longitude);
            obj.put(KEY_ADDRESS_LINE, stack.addressLine);
            obj.put(KEY_HAS_NO_COORDINATES, stack.hasNoCoordinates);
            return obj;
        } catch (JSONException exception) {
            throw new JsonParseException("Failed to parse json: " + exception.getMessage(), exception);
        }
    }

    public static void fromJson(AddressRecord2 stack, JSONObject obj) throws JsonParseException {
        try {
            if (!obj.isNull(KEY_LOCALE)) {
                stack.locale = obj.getString(KEY_LOCALE);
            }
            if (!obj.isNull(KEY_COUNTRY_NAME)) {
                stack.countryName = obj.getString(KEY_COUNTRY_NAME);
            }
            if (!obj.isNull(KEY_COUNTRY_CODE)) {
                stack.countryCode = obj.getString(KEY_COUNTRY_CODE);
            }
            if (!obj.isNull(KEY_ADMIN_AREA)) {
                stack.adminArea = obj.getString(KEY_ADMIN_AREA);
            }
            if (!obj.isNull(KEY_SUB_ADMIN_AREA)) {
                stack.subAdminArea = obj.getString(KEY_SUB_ADMIN_AREA);
            }
            if (!obj.isNull(KEY_LOCALITY)) {
                stack.locality = obj.getString(KEY_LOCALITY);
            }
            if (!obj.isNull(KEY_SUB_LOCALITY)) {
                stack.subLocality = obj.getString(KEY_SUB_LOCALITY);
            }
            if (!obj.isNull(KEY_THOROUGHFARE)) {
                stack.thoroughfare = obj.getString(KEY_THOROUGHFARE);
            }
            if (!obj.isNull(KEY_SUB_THOROUGHFARE)) {
                stack.subThoroughfare = obj.getString(KEY_SUB_THOROUGHFARE);
            }
            if (!obj.isNull(KEY_POSTAL_CODE)) {
                stack.postalCode = obj.getString(KEY_POSTAL_CODE);
            }
            if (!obj.isNull(KEY_LATITUDE)) {
                stack.latitude = obj.getDouble(KEY_LATITUDE);
            }
            if (!obj.isNull(KEY_LONGITUDE)) {
                stack.longitude = obj.getDouble(KEY_LONGITUDE);
            }
            if (!obj.isNull(KEY_ADDRESS_LINE)) {
                stack.addressLine = obj.getString(KEY_ADDRESS_LINE);
            }
            if (!obj.isNull(KEY_HAS_NO_COORDINATES)) {
                stack.hasNoCoordinates = obj.getBoolean(KEY_HAS_NO_COORDINATES);
            }
        } catch (JSONException exception) {
            throw new JsonParseException("Failed to parse json: " + exception.getMessage(), exception);
        }
    }
}
