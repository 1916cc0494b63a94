/*
 * Event of type app/track that carries a timestamp, a TrackType and either a text trackInfo or
 * JSON extraData. Its payload is rebuilt from the current app/track config on every getPayload or
 * toJson call. As a result, filtering and the unique_ids snapshot reflect the state at
 * serialization time, not at creation.
 */
package app.events;

import com.forter.mobile.fortersdk.models.TrackType;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEvent implements TrackedEvent {
    public long timestamp;

    public String trackInfo = null;
    public JSONObject extraData = null;

    public TrackType trackType;

    public TrackEvent(final long ts, final TrackType tt, final String ti) {
        timestamp = ts;
        trackType = tt;
        trackInfo = ti;
    }

    public TrackEvent(final long ts, final TrackType tt) {
        timestamp = ts;
        trackType = tt;
    }

    @Override
    public String getEventId() {
        return "app/track";
    }

    @Override
    public JSONObject toJson() {
        final JSONObject ev = new JSONObject();
        try {
            ev.put("type", "app/track");
            ev.put("data", getPayload());
        } catch (JSONException je) {
            TrackEvent.class.toString();
        }
        return ev;
    }

    @Override
    public JSONObject getPayload() {
        final JSONObject object = new JSONObject();

        try {
            final FeatureConfig trackConf = ConfigProvider.getFeature("app/track");
            final EventFilter ruleSet = new EventFilter(trackConf);
            // When the track config has priority, an empty payload is returned.
            if (trackConf != null && trackConf.hasPriority()) {
                return object;
            }

            if (!ruleSet.enabledNames.contains("trackInfo")) {
                // trackInfo is written only when exactly one of extraData and trackInfo is set;
                // with both or neither, it is left out.
                if (extraData != null && trackInfo == null)
                    object.put("trackInfo", extraData);
                else if (extraData == null && trackInfo != null)
                    object.put("trackInfo", trackInfo);
            }
            if (!ruleSet.enabledNames.contains("trackType"))
                object.put("trackType", trackType);
            if (!ruleSet.enabledNames.contains("unique_ids")) {
                // Only ACCOUNT_ID_ADDED events carry unique_ids, which are read from
                // AccountIdRegistry at the moment the payload is built.
                if (trackType == TrackType.ACCOUNT_ID_ADDED)
                    object.put("unique_ids", AccountIdRegistry.getAllIds());
            }

        } catch (final Throwable ignored) {
        }

        return object;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
