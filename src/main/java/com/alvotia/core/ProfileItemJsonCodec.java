/*
 * Copies a ProfileItem's name and five integer fields into a JSONObject and reads them back, one
 * key constant per field. Any org.json failure is rethrown as JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileItemJsonCodec {

    private static final String KEY_NAME = StringDecoder.decode(new byte[]{});

    private static final String KEY_ID = StringDecoder.decode(new byte[]{});

    private static final String KEY_PRIORITY = StringDecoder.decode(new byte[]{});

    private static final String KEY_RANK = StringDecoder.decode(new byte[]{});

    private static final String KEY_LEVEL = StringDecoder.decode(new byte[]{});

    private static final String KEY_ORDER = StringDecoder.decode(new byte[]{});

    /**
     * A null name is left out of the output, since org.json's put drops a key given null.
     */
    public static JSONObject toJsonObject(ProfileItem info) throws JsonParseException {
        try {
            final JSONObject obj = new JSONObject();
            obj.put(KEY_NAME, info.name);
            obj.put(KEY_ID, info.id);
            obj.put(KEY_PRIORITY, info.priority);
            obj.put(KEY_RANK, info.rank);
            obj.put(KEY_LEVEL, info.level);
            obj.put(KEY_ORDER, info.order);

            return obj;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Absent or JSON-null keys leave the item's current values untouched, so this call can patch
     * an existing item.
     */
    public static void populateFromJson(ProfileItem info, JSONObject obj) throws JsonParseException {
        try {
            if (!obj.isNull(KEY_NAME)) info.name = obj.getString(KEY_NAME);
            // getInt accepts numbers and numeric strings and cuts off fractions: 2.9 gives 2 and
            // "7" gives 7, while other text throws.
            if (!obj.isNull(KEY_ID)) info.id = obj.getInt(KEY_ID);
            if (!obj.isNull(KEY_PRIORITY)) info.priority = obj.getInt(KEY_PRIORITY);
            if (!obj.isNull(KEY_RANK)) info.rank = obj.getInt(KEY_RANK);
            if (!obj.isNull(KEY_LEVEL)) info.level = obj.getInt(KEY_LEVEL);
            if (!obj.isNull(KEY_ORDER)) info.order = obj.getInt(KEY_ORDER);

        } catch (JSONException e) {
            // The JSONException stays attached as the cause.
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
