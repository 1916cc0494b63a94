/*
 * Tracks an "app/location" event with placeholder values for when location permission is missing.
 * Both coordinates get "-99", additional info gets "NO_PERMISSION" and the mock flag gets "N/A";
 * each is left out if its name is in the EventFilter list.
 */
package app.events;

import android.content.Context;

public class NoPermissionLocationTask implements Runnable {
    public final Context context;

    public NoPermissionLocationTask(final Context ctx) {
        context = ctx;
    }

    @Override
    public void run() {
        final EventBuilder locationEvent = new EventBuilder(System.currentTimeMillis());

        final Context ctx = context;
        try {
            final FeatureConfig locConf = ConfigProvider.getFeature("app/location");
            final EventFilter evConf = new EventFilter(locConf);
            // The task runs only when the config is missing or hasPriority is false; otherwise it
            // returns without tracking anything.
            if (!(locConf == null || !locConf.hasPriority())) {
                return;
            }

            if (!evConf.enabledNames.contains("longitude"))
                locationEvent.json.put("longitude", "-99");
            if (!evConf.enabledNames.contains("latitude"))
                locationEvent.json.put("latitude", "-99");
            if (!evConf.enabledNames.contains("additionalInfo"))
                locationEvent.json.put("additionalInfo", "NO_PERMISSION");
            if (!evConf.enabledNames.contains("isMocked"))
                locationEvent.json.put("isMocked", "N/A");

            locationEvent.build(evConf, ctx);
        } catch (Throwable me) {
            ForterManager.INSTANCE.logMessageWithData(String.format("Failed generating event %s's no permission event", "app/location"), me.toString());
        }
        // A failure while filling is logged, and the partly filled event is still tracked.
        ForterManager.INSTANCE.trackEvent(locationEvent);
    }
}
