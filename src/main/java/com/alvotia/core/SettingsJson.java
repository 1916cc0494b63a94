/*
 * Converts SdkSettings to and from a JSONObject. toJson writes every scalar field, and it writes
 * the consent and tag arrays only when those collections exist, skipping null elements. fromJson
 * updates only fields whose keys are present and not null, so values missing from the JSON keep
 * whatever the settings object already held. Each JSONException is rethrown as JsonParseException
 * with the original as its cause, so callers handle a single exception type.
 */
package com.alvotia.core;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJson {
    /**
     * The keys are produced by StringDecoder when the class loads. toJson and fromJson share these
     * constants, so changing one changes both directions together.
     */
    private final static String KEY_LABEL = StringDecoder.decode(new byte[]{});
    private final static String KEY_FLAG_A = StringDecoder.decode(new byte[]{});
    private final static String KEY_FLAG_B = StringDecoder.decode(new byte[]{});
    private final static String KEY_FLAG_C = StringDecoder.decode(new byte[]{});
    private final static String KEY_FLAG_D = StringDecoder.decode(new byte[]{});
    private final static String KEY_CONSENTS = StringDecoder.decode(new byte[]{});
    private final static String KEY_TAGS = StringDecoder.decode(new byte[]{});
    private final static String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{});
    private final static String KEY_TOKEN = StringDecoder.decode(new byte[]{});

    /**
     * org.json's put with a null value removes the key, so a null label or token is left out of
     * the output, and fromJson then leaves that field unchanged.
     */
    public static JSONObject toJson(SdkSettings settings) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_LABEL, settings.label);
            json.put(KEY_FLAG_A, settings.flagA);
            json.put(KEY_FLAG_B, settings.flagB);
            json.put(KEY_FLAG_C, settings.flagC);
            json.put(KEY_FLAG_D, settings.flagD);
            // A null collection is left out, while an empty one is written as an empty array;
            // fromJson turns the empty array back into an empty set, so the difference survives a
            // round trip. Each non-null ConsentEntry contributes its own toJson.
            if (settings.consents != null) {
                JSONArray array = new JSONArray();
                for (ConsentEntry consent : settings.consents) {
                    if (consent != null) {
                        array.put(consent.toJson());
                    }
                }
                json.put(KEY_CONSENTS, array);
            }
            if (settings.tags != null) {
                JSONArray array = new JSONArray();
                for (String tag : settings.tags) {
                    if (tag != null) {
                        array.put(tag);
                    }
                }
                json.put(KEY_TAGS, array);
            }
            json.put(KEY_TIMESTAMP, settings.timestamp);
            json.put(KEY_TOKEN, settings.token);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Changes the given settings in place rather than returning a new object. org.json's
     * getBoolean also accepts the strings "true" and "false".
     */
    public static void fromJson(SdkSettings settings, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_LABEL)) {
                settings.label = json.getString(KEY_LABEL);
            }
            if (!json.isNull(KEY_FLAG_A)) {
                settings.flagA = json.getBoolean(KEY_FLAG_A);
            }
            if (!json.isNull(KEY_FLAG_B)) {
                settings.flagB = json.getBoolean(KEY_FLAG_B);
            }
            if (!json.isNull(KEY_FLAG_C)) {
                settings.flagC = json.getBoolean(KEY_FLAG_C);
            }
            if (!json.isNull(KEY_FLAG_D)) {
                settings.flagD = json.getBoolean(KEY_FLAG_D);
            }
            // A present key always replaces the set, even with an empty one. If the value is not
            // an array, optJSONArray returns null and the field ends up as an empty set. The
            // HashSet merges entries that ConsentEntry's equals considers the same.
            if (!json.isNull(KEY_CONSENTS)) {
                settings.consents = new HashSet<ConsentEntry>();
                final JSONArray array = json.optJSONArray(KEY_CONSENTS);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        final ConsentEntry consent = new ConsentEntry();
                        // getJSONObject throws if an element is not an object, which ends the
                        // whole call, and fields already set earlier in the call stay changed.
                        consent.fromJson(array.getJSONObject(i));
                        settings.consents.add(consent);
                    }
                }
            }
            if (!json.isNull(KEY_TAGS)) {
                settings.tags = new HashSet<String>();
                final JSONArray array = json.optJSONArray(KEY_TAGS);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        settings.tags.add(array.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_TIMESTAMP)) {
                settings.timestamp = json.getLong(KEY_TIMESTAMP);
            }
            if (!json.isNull(KEY_TOKEN)) {
                settings.token = json.getString(KEY_TOKEN);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
