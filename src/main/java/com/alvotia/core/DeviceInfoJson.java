package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoJson {

    private static final String KEY_1  = StringDecoder.decode(new byte[]{});
    private static final String KEY_2  = StringDecoder.decode(new byte[]{});
    private static final String KEY_3  = StringDecoder.decode(new byte[]{});
    private static final String KEY_4  = StringDecoder.decode(new byte[]{});
    private static final String KEY_5  = StringDecoder.decode(new byte[]{});
    private static final String KEY_6  = StringDecoder.decode(new byte[]{});
    private static final String KEY_7  = StringDecoder.decode(new byte[]{});
    private static final String KEY_8  = StringDecoder.decode(new byte[]{});
    private static final String KEY_9  = StringDecoder.decode(new byte[]{});
    private static final String KEY_10 = StringDecoder.decode(new byte[]{});
    private static final String KEY_11 = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(SettingsMapper2 info) throws JsonConversionException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_1, info.firstText);
            json.put(KEY_2, info.secondText);
            json.put(KEY_3, info.firstCount);
            json.put(KEY_4, info.firstTimestamp);
            json.put(KEY_5, info.secondTimestamp);
            json.put(KEY_6, info.thirdText);
            json.put(KEY_7, info.fourthText);
            json.put(KEY_8, info.secondCount);
            json.put(KEY_9, info.thirdCount);
            json.put(KEY_10, info.thirdTimestamp);
            json.put(KEY_11, info.enabled);
            return json;
        } catch (JSONException je) {
            throw new JsonConversionException("Failed to parse json: " + je.getMessage(), je);
        }
    }

    public static void fromJson(SettingsMapper2 info, JSONObject json) throws JsonConversionException {
        try {
            if (!json.isNull(KEY_1)) info.firstText = json.getString(KEY_1);
            if (!json.isNull(KEY_2)) info.secondText = json.getString(KEY_2);
            if (!json.isNull(KEY_3)) info.firstCount = json.getInt(KEY_3);
            if (!json.isNull(KEY_4)) info.firstTimestamp = json.getLong(KEY_4);
            if (!json.isNull(KEY_5)) info.secondTimestamp = json.getLong(KEY_5);
            if (!json.isNull(KEY_6)) info.thirdText = json.getString(KEY_6);
            if (!json.isNull(KEY_7)) info.fourthText = json.getString(KEY_7);
            if (!json.isNull(KEY_8)) info.secondCount = json.getInt(KEY_8);
            if (!json.isNull(KEY_9)) info.thirdCount = json.getInt(KEY_9);
            if (!json.isNull(KEY_10)) info.thirdTimestamp = json.getLong(KEY_10);
            if (!json.isNull(KEY_11)) info.enabled = json.getBoolean(KEY_11);
        } catch (JSONException je) {
            throw new JsonConversionException("Failed to parse json: " + je.getMessage(), je);
        }
    }
}
