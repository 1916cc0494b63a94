package app.events;

import org.json.JSONObject;

/**
 * An SDK event: its type, its data and when it happened.
 */
public interface Event {
    String getType();

    JSONObject toJson();

    JSONObject getData();

    JSONObject getPayload();

    long getTimestamp();
}
