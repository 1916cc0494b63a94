/*
 * An "app/network" event holding a JSON object given at construction; the shorter constructors
 * supply the current time and an empty object. getData and getPayload return a copy made by
 * serialising and reparsing the stored object, so changes to the returned copy don't reach the
 * stored one.
 */
package app.events;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkEvent implements Event {
    public final long timestamp;
    public final JSONObject data;

    public NetworkEvent() {
        this(System.currentTimeMillis());
    }

    public NetworkEvent(final long ts) {
        this(ts, new JSONObject());
    }

    public NetworkEvent(final long ts, final JSONObject dd) {
        timestamp = ts;
        data = dd;
    }

    @Override
    public String getType() {
        return "app/network";
    }

    @Override
    public JSONObject toJson() {
        final JSONObject ev = new JSONObject();
        try {
            ev.put("type", "app/network");
            ev.put("data", getData());
        } catch (JSONException je) {
            NetworkEvent.class.toString();
        }
        return ev;
    }

    @Override
    public JSONObject getData() {
        JSONObject dd = null;

        try {
            // If reparsing fails, the error is logged and null is returned. toJson then puts null
            // under "data", which org.json treats as removing the key, leaving only "type".
            dd = new JSONObject(data.toString());
        } catch (final JSONException je) {
            ForterManager.INSTANCE.logMessageWithData(String.format("Failed converting to JSON event %s", "app/network"), je.toString());
        }

        return dd;
    }

    @Override
    public JSONObject getPayload() {
        return getData();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
