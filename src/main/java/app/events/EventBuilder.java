package app.events;

import android.content.Context;

import org.json.JSONObject;

/**
 * A location event whose fields are filled in place and then tracked.
 */
public class EventBuilder implements TrackedEvent {
    public final long timestamp;
    public final JSONObject json = new JSONObject();

    public EventBuilder(final long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Drops the fields the filter names, in case they were filled before it was read.
     */
    public void build(final EventFilter filter, final Context context) {
        for (final String name : filter.enabledNames) {
            json.remove(name);
        }
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getEventId() {
        return "app/location";
    }

    @Override
    public JSONObject getPayload() {
        return json;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject ev = new JSONObject();
        try {
            ev.put("type", getEventId());
            ev.put("data", json);
        } catch (final Exception ignored) {
        }
        return ev;
    }
}
