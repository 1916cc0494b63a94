/*
 * Contract for an event with a timestamp, an identifier and a JSON payload that can be serialized
 * to JSON.
 */
package app.events;

import org.json.JSONObject;

public interface TrackedEvent {
    long getTimestamp();

    String getEventId();

    JSONObject getPayload();

    JSONObject toJson();
}
