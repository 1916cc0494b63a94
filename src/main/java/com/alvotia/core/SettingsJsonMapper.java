/*
 * Maps a SettingsRecord to and from a JSONObject field by field. toJson writes every field, and
 * fillFromJson copies back only keys that are present and non-null. Key names come from
 * StringDecoder once at class load and both methods share them, so either method can read what the
 * other writes. Each method turns any JSONException into a JsonParseException that keeps the
 * cause.
 */
package com.alvotia.core;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJsonMapper {

    /**
     * Decoded once in the static initialiser; each key pairs one SettingsRecord field with one
     * JSON name, used in both directions.
     */
    private static final String keyPrimaryInt = StringDecoder.decode(new byte[]{});
    private static final String keyStringOne = StringDecoder.decode(new byte[]{});
    private static final String keyFlagOne = StringDecoder.decode(new byte[]{});
    private static final String keyFlagTwo = StringDecoder.decode(new byte[]{});
    private static final String keyFlagThree = StringDecoder.decode(new byte[]{});
    private static final String keyFlagFour = StringDecoder.decode(new byte[]{});
    private static final String keyFlagFive = StringDecoder.decode(new byte[]{});
    private static final String keyFlagSix = StringDecoder.decode(new byte[]{});
    private static final String keyFlagSeven = StringDecoder.decode(new byte[]{});
    private static final String keyFlagEight = StringDecoder.decode(new byte[]{});
    private static final String keyFlagNine = StringDecoder.decode(new byte[]{});
    private static final String keySetStrings = StringDecoder.decode(new byte[]{});
    private static final String keyIntTwo = StringDecoder.decode(new byte[]{});
    private static final String keyStringTwo = StringDecoder.decode(new byte[]{});
    private static final String keyIntThree = StringDecoder.decode(new byte[]{});
    private static final String keyIntFour = StringDecoder.decode(new byte[]{});
    private static final String keyIntFive = StringDecoder.decode(new byte[]{});
    private static final String keyLongOne = StringDecoder.decode(new byte[]{});
    private static final String keyStringThree = StringDecoder.decode(new byte[]{});
    private static final String keyStringFour = StringDecoder.decode(new byte[]{});

    /**
     * Uses org.json put, which removes a name when its value is null, so any field holding null is
     * left out of the output rather than written as JSON null.
     */
    public static JSONObject toJson(SettingsRecord in) throws JsonParseException {
        try {
            JSONObject out = new JSONObject();
            out.put(keyPrimaryInt, in.primaryInt);
            out.put(keyStringOne, in.stringOne);
            out.put(keyFlagOne, in.flagOne);
            out.put(keyFlagTwo, in.flagTwo);
            out.put(keyFlagThree, in.flagThree);
            out.put(keyFlagFour, in.flagFour);
            out.put(keyFlagFive, in.flagFive);
            out.put(keyFlagSix, in.flagSix);
            out.put(keyFlagSeven, in.flagSeven);
            out.put(keyFlagEight, in.flagEight);
            out.put(keyFlagNine, in.flagNine);

            // A null set writes no key. Null elements are skipped, so the array holds only the
            // non-null names, in the set's iteration order.
            if (in.setStrings != null) {
                JSONArray jsonSet = new JSONArray();
                for (String exceptionName : in.setStrings) {
                    if (exceptionName != null) {
                        jsonSet.put(exceptionName);
                    }
                }
                out.put(keySetStrings, jsonSet);
            }
            out.put(SettingsJsonMapper.keyIntTwo, in.intTwo);
            out.put(keyStringTwo, in.stringTwo);
            out.put(SettingsJsonMapper.keyIntThree, in.intThree);
            out.put(keyIntFour, in.intFour);
            out.put(SettingsJsonMapper.keyIntFive, in.intFive);
            out.put(keyLongOne, in.longOne);
            out.put(keyStringThree, in.stringThree);
            out.put(keyStringFour, in.stringFour);

            return out;

        } catch (JSONException e) {
            // Keeps the original exception as the cause and copies its message into the text.
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Fills the given record in place instead of creating one. isNull is true both for an absent
     * key and for JSON null, so fields with no usable value keep what the record held before; an
     * empty JSONObject changes nothing.
     */
    public static void fillFromJson(SettingsRecord settingsRecord, JSONObject jsonObject) throws JsonParseException {
        try {
            if (!jsonObject.isNull(keyPrimaryInt)) {
                // getInt accepts numbers and numeric strings and throws for anything else, which
                // surfaces as JsonParseException.
                settingsRecord.primaryInt = jsonObject.getInt(keyPrimaryInt);
            }
            if (!jsonObject.isNull(keyStringOne)) {
                settingsRecord.stringOne = jsonObject.getString(keyStringOne);
            }
            if (!jsonObject.isNull(keyFlagOne)) {
                // getBoolean also accepts "true" or "false" strings; other values throw.
                settingsRecord.flagOne = jsonObject.getBoolean(keyFlagOne);
            }
            if (!jsonObject.isNull(keyFlagTwo)) {
                settingsRecord.flagTwo = jsonObject.getBoolean(keyFlagTwo);
            }
            if (!jsonObject.isNull(keyFlagThree)) {
                settingsRecord.flagThree = jsonObject.getBoolean(keyFlagThree);
            }
            if (!jsonObject.isNull(keyFlagFour)) {
                settingsRecord.flagFour = jsonObject.getBoolean(keyFlagFour);
            }
            if (!jsonObject.isNull(keyFlagFive)) {
                settingsRecord.flagFive = jsonObject.getBoolean(keyFlagFive);
            }
            if (!jsonObject.isNull(keyFlagSix)) {
                settingsRecord.flagSix = jsonObject.getBoolean(keyFlagSix);
            }
            if (!jsonObject.isNull(keyFlagSeven)) {
                settingsRecord.flagSeven = jsonObject.getBoolean(keyFlagSeven);
            }
            if (!jsonObject.isNull(keyFlagEight)) {
                settingsRecord.flagEight = jsonObject.getBoolean(keyFlagEight);
            }
            if (!jsonObject.isNull(keyFlagNine)) {
                settingsRecord.flagNine = jsonObject.getBoolean(keyFlagNine);
            }
            if (!jsonObject.isNull(keySetStrings)) {
                // A present key always replaces the set with a new HashSet, so earlier contents
                // are discarded and duplicate names collapse. If the value is not an array,
                // optJSONArray gives null and the set stays empty.
                settingsRecord.setStrings = new HashSet<String>();
                JSONArray jsonSetsStrings = jsonObject.optJSONArray(keySetStrings);
                if (jsonSetsStrings != null) {
                    for (int i = 0; i < jsonSetsStrings.length(); i++) settingsRecord.setStrings.add(jsonSetsStrings.getString(i));
                }
            }
            if (!jsonObject.isNull(SettingsJsonMapper.keyIntTwo)) {
                settingsRecord.intTwo = jsonObject.getInt(SettingsJsonMapper.keyIntTwo);
            }
            if (!jsonObject.isNull(keyStringTwo)) {
                settingsRecord.stringTwo = jsonObject.getString(keyStringTwo);
            }
            if (!jsonObject.isNull(SettingsJsonMapper.keyIntThree)) {
                settingsRecord.intThree = jsonObject.getInt(SettingsJsonMapper.keyIntThree);
            }
            if (!jsonObject.isNull(keyIntFour)) {
                settingsRecord.intFour = jsonObject.getInt(keyIntFour);
            }
            if (!jsonObject.isNull(SettingsJsonMapper.keyIntFive)) {
                settingsRecord.intFive = jsonObject.getInt(SettingsJsonMapper.keyIntFive);
            }
            if (!jsonObject.isNull(keyLongOne)) {
                // getLong is used so values beyond the int range are not truncated.
                settingsRecord.longOne = jsonObject.getLong(keyLongOne);
            }
            if (!jsonObject.isNull(keyStringThree)) {
                settingsRecord.stringThree = jsonObject.getString(keyStringThree);
            }
            if (!jsonObject.isNull(keyStringFour)) {
                settingsRecord.stringFour = jsonObject.getString(keyStringFour);
            }

        } catch (JSONException e) {
            // Fields assigned before the failing key keep their new values; the record is not
            // rolled back.
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
