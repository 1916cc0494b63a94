/*
 * Turns a device Location into an "app/location" event and hands it to the manager for tracking.
 * The "app/location" feature config decides whether the task runs, and its EventFilter lists field
 * names to leave out. Longitude, latitude, reverse-geocoded address parts and a mock flag are each
 * written only when their name is absent from that list. The builder is then built with the filter
 * and context and tracked, even if filling failed partway.
 */
package app.events;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationEventTask implements Runnable {
    public final Context context;
    public final Location location;

    public LocationEventTask(final Context ctx, final Location loc) {
        context = ctx;
        location = loc;
    }

    @Override
    public void run() {
        final EventBuilder locationEvent = new EventBuilder(System.currentTimeMillis());

        final Context ctx = context;
        final Location loc = location;

        try {
            final FeatureConfig locConf = ConfigProvider.getFeature("app/location");
            final EventFilter evConf = new EventFilter(locConf);
            // The task returns without tracking anything when the config exists and
            // ConfigParser.isServerError rejects its priority; a missing config lets it run.
            if (locConf != null && !ConfigParser.isServerError(locConf.priority)) {
                return;
            }

            // With a null location no fields are filled, but the empty event is still tracked at
            // the end.
            if (loc != null) {
                // Failures while filling the event are logged apart from configuration failures.
                try {
                    String adminArea = null;
                    String countryName = null;
                    String postalCode = null;
                    String thoroughfare = null;
                    String subThoroughfare = null;

                    if (!evConf.enabledNames.contains("longitude"))
                        locationEvent.json.put("longitude", Double.toString(loc.getLongitude()));
                    if (!evConf.enabledNames.contains("latitude"))
                        locationEvent.json.put("latitude", Double.toString(loc.getLatitude()));

                    try {
                        // Geocoding is skipped when "geocodeing" is in the filter list. Only the
                        // first result is read, and an IOException leaves all five address parts
                        // null.
                        if (!evConf.enabledNames.contains("geocodeing")) {
                            final List<Address> addressList = new Geocoder(ctx, Locale.getDefault()).getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                            if (!CommonUtils.isEmptyList(addressList)) {
                                final Address address = addressList.get(0);
                                if (address != null) {
                                    adminArea = address.getLocality();
                                    countryName = address.getCountryName();
                                    postalCode = address.getPostalCode();
                                    thoroughfare = address.getThoroughfare();
                                    subThoroughfare = address.getSubThoroughfare();
                                }
                            }
                        }
                    } catch (IOException ie) {
                    }

                    if (!evConf.enabledNames.contains("isMocked")) {
                        final int version  = android.os.Build.VERSION.SDK_INT;
                        String mockData;
                        // API level 31 (Android S) and above use isMock, while older levels use
                        // isFromMockProvider; any Throwable records "FAILURE".
                        try {
                            mockData = Boolean.toString(version >= android.os.Build.VERSION_CODES.S ? loc.isMock() : loc.isFromMockProvider());
                        } catch (final Throwable e) {
                            mockData = "FAILURE";
                        }
                        locationEvent.json.put("isMocked", mockData);
                    }

                    // org.json removes a key that is put with a null value, so a failed or skipped
                    // geocode leaves city, country and zipcode out of the event.
                    if (!evConf.enabledNames.contains("city"))
                        locationEvent.json.put("city", adminArea);
                    if (!evConf.enabledNames.contains("country"))
                        locationEvent.json.put("country", countryName);
                    if (!evConf.enabledNames.contains("zipcode"))
                        locationEvent.json.put("zipcode", postalCode);
                    // With no address this writes the literal text "null|null".
                    if (!evConf.enabledNames.contains("additionalInfo"))
                        locationEvent.json.put("additionalInfo", String.format(Locale.ENGLISH, "%s|%s", thoroughfare, subThoroughfare));

                    locationEvent.build(evConf, ctx);
                } catch (final Throwable ex) {
                    ForterManager.INSTANCE.logMessage("ForterClient::onLocationChanged() failed with exception: " + ex);
                }
            }
        } catch (final Throwable ex) {
            ForterManager.INSTANCE.logMessageWithData(String.format("Failed generating event %s", "app/location"), ex.toString());
        }
        // This line is also reached after caught failures, so a partly filled event is still
        // tracked; only the early return above skips it.
        ForterManager.INSTANCE.trackEvent(locationEvent);
    }
}
