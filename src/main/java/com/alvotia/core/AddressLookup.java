package com.alvotia.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import java.util.Locale;

public interface AddressLookup {
    PendingRequest request(Long ticket, boolean force, ResultListener<byte[]> callback);

    Address geocode(Locale localeLookup, String message);

    /** The first address that the platform geocoder finds at a location, or null when none is found. */
    static Address reverseGeocode(Context context, double latitude, double longitude) {
        if (context == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            return null;
        }
    }
}
