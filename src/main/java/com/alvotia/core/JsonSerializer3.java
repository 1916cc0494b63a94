package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSerializer3 {
    private static final String key1;
    private static final String key2;
    private static final String key3;
    private static final String key4;
    private static final String key5;
    private static final String key6;
    private static final String key7;
    private static final String key8;
    private static final String key9;
    private static final String key10;

    static {
        key1 = StringDecoder.decode(new byte[]{});
        key2 = StringDecoder.decode(new byte[]{});
        key3 = StringDecoder.decode(new byte[]{});
        key4 = StringDecoder.decode(new byte[]{});
        key5 = StringDecoder.decode(new byte[]{});
        key6 = StringDecoder.decode(new byte[]{});
        key7 = StringDecoder.decode(new byte[]{});
        key8 = StringDecoder.decode(new byte[]{});
        key9 = StringDecoder.decode(new byte[]{});
        key10 = StringDecoder.decode(new byte[]{});
    }

    public static JSONObject toJson(StringRecord src) throws JsonParseException {
        try {
            JSONObject object = new JSONObject();

            object.put(key1, src.firstValue);
            object.put(key2, src.secondValue);
            object.put(key3, src.thirdValue);
            object.put(key4, src.fourthValue);
            object.put(key5, src.fifthValue);
            object.put(key6, src.sixthValue);
            object.put(key7, src.seventhValue);
            object.put(key8, src.eighthValue);
            object.put(key9, src.ninthValue);
            object.put(key10, src.tenthValue);

            return object;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(final StringRecord src, JSONObject object) throws JsonParseException {
        try {
            if (!object.isNull(key1)) {
                src.firstValue = object.getString(key1);
            }

            if (!object.isNull(key2)) {
                src.secondValue = object.getString(key2);
            }

            if (!object.isNull(key3)) {
                src.thirdValue = object.getString(key3);
            }

            if (!object.isNull(key4)) {
                src.fourthValue = object.getString(key4);
            }

            if (!object.isNull(key5)) {
                src.fifthValue = object.getString(key5);
            }

            if (!object.isNull(key6)) {
                src.sixthValue = object.getString(key6);
            }

            if (!object.isNull(key7)) {
                src.seventhValue = object.getString(key7);
            }

            if (!object.isNull(key8)) {
                src.eighthValue = object.getString(key8);
            }

            if (!object.isNull(key9)) {
                src.ninthValue = object.getString(key9);
            }

            if (!object.isNull(key10)) {
                src.tenthValue = object.getString(key10);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
