/*
 * Converts a SignalSnapshot to and from JSON under three keys: a list of BatchItem signals, a
 * timestamp and an enabled flag. Each BatchItem converts itself, and any JSONException from the
 * org.json calls is rethrown as JsonParseException with the original as its cause.
 */
package com.alvotia.core;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapper3 {

    private static final String itemsKey = StringDecoder.decode(new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{});
    private static final String enabledKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(SignalSnapshot instance) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();

            // A null signals list leaves the items key out entirely, while null entries inside the
            // list are skipped, so the array can be shorter than the list.
            if (instance.signals != null) {
                JSONArray array = new JSONArray();
                for (BatchItem value : instance.signals) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(itemsKey, array);
            }
            json.put(timestampKey, instance.timestamp);
            json.put(enabledKey, instance.enabled);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(SignalSnapshot instance, JSONObject json) throws JsonParseException {
        try {
            // An absent or JSON-null key leaves the field unchanged; a present value that is not
            // an array gives an empty Vector, because optJSONArray returns null for it.
            if (!json.isNull(itemsKey)) {
                instance.signals = new Vector<BatchItem>();
                JSONArray array = json.optJSONArray(itemsKey);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        BatchItem value = new BatchItem();
                        // getJSONObject throws for a non-object element, which aborts the whole
                        // parse and leaves the instance partly filled.
                        value.fromJson(array.getJSONObject(i));
                        instance.signals.add(value);
                    }
                }
            }
            if (!json.isNull(timestampKey)) {
                // getLong and getBoolean throw on values they cannot convert, such as a
                // non-numeric string for the timestamp.
                instance.timestamp = json.getLong(timestampKey);
            }
            if (!json.isNull(enabledKey)) {
                instance.enabled = json.getBoolean(enabledKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
