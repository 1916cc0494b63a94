package com.nortavo.neighborfavor.runner.utils;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Intents helpful for building maps.
 */
public class MapsIntents {
    /**
     * %s prints a double via Double.toString, which always uses '.' as the decimal separator, e.g.
     * 47.6 and -122.3 give "47.6,-122.3".
     */
    private static final String COORDINATE_PARAMETER_FORMAT = "%s,%s";
    /**
     * Places separator between waypoints.
     */
    private static final String ENCODED_PIPE = "%7C";

    /**
     * Base URI for navigation.
     */
    private static final String GOOGLE_NAVIGATION_BASE_URI = "https://www.google.com/maps/dir/?api=1&destination=%s&waypoints=";

    /**
     * Builds a directions intent to the destination through the given waypoints.
     */
    public static Intent createDirectionsIntent(Location destination, Location... waypoints) {
        StringBuilder urlBuilder = new StringBuilder();
        // Uri.encode turns the comma into %2C. The result is passed as a format argument, so its
        // '%' is not read as a format specifier.
        String destAddress = Uri.encode(String.format(COORDINATE_PARAMETER_FORMAT, destination.getLatitude(), destination.getLongitude()));
        urlBuilder.append(String.format(GOOGLE_NAVIGATION_BASE_URI, destAddress));

        // Each waypoint, the last one included, is followed by an encoded pipe. With no waypoints
        // the URL ends in "waypoints=".
        for (Location waypoint : waypoints) {
            urlBuilder.append(Uri.encode(String.format(COORDINATE_PARAMETER_FORMAT, waypoint.getLatitude(), waypoint.getLongitude())));
            urlBuilder.append(ENCODED_PIPE);
        }

        // Uri.parse keeps the string as given, so every part must already be encoded.
        Uri uri = Uri.parse(urlBuilder.toString());
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Creates a directions intent to the given address through the other addresses.
     */
    public static Intent createDirectionsIntentForAddresses(String address, String... otherAddresses) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(String.format(GOOGLE_NAVIGATION_BASE_URI, Uri.encode(address)));

        for (String otherAddress : otherAddresses) {
            urlBuilder.append(Uri.encode(otherAddress));
            urlBuilder.append(ENCODED_PIPE);
        }

        Uri uri = Uri.parse(urlBuilder.toString());
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Generates an Intent used for triggering a geo intent that shows a position
     * in a maps application, such as Google Maps.
     *
     * @param waypoint  location to show
     * @param label     optional label for the location
     * @param anchor    optional location used as the center of the geo URI; if null, 0,0 is used
     * @param mapsClass optional package of the maps application that should handle the intent
     */
    @Deprecated
    public static Intent createGeoIntent(Location waypoint, String label, @Nullable Location anchor, @Nullable String mapsClass) {
        // Build the initial url format. This changes based on whether
        // an anchor location was given.
        String initialGeoURI;
        if (anchor == null) {
            initialGeoURI = "geo:0,0?q=";
        } else {
            // Locale.US keeps '.' as the decimal separator on any device locale. %f prints six
            // decimals, e.g. 47.6 becomes 47.600000.
            initialGeoURI =
                    String.format(Locale.US, "geo:%f,%f?q=", anchor.getLatitude(), anchor.getLongitude());
        }

        // initialGeoURI becomes part of the format string, so it must contain no '%'. With a label
        // the result looks like geo:0,0?q=47.600000,-122.300000(Home).
        String geoURI = TextUtils.isEmpty(label)
                ? String.format(Locale.US, initialGeoURI + "%f,%f",
                waypoint.getLatitude(), waypoint.getLongitude())
                : String.format(Locale.US, initialGeoURI + "%f,%f(%s)",
                waypoint.getLatitude(), waypoint.getLongitude(),
                Uri.encode(label).replace("(", "%28").replace(")", "%29"));

        Uri locationUri = Uri.parse(geoURI);
        Intent geoIntent = new Intent(Intent.ACTION_VIEW, locationUri);
        if (!TextUtils.isEmpty(mapsClass)) {
            geoIntent.setPackage(mapsClass);
        }
        return geoIntent;
    }
}
