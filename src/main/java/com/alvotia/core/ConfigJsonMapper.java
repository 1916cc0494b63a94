package com.alvotia.core;

public final class ConfigJsonMapper {
    private static final java.lang.String intKey = StringDecoder.decode(new byte[]{});
    private static final java.lang.String flagKey1 = StringDecoder.decode(new byte[]{});
    private static final java.lang.String flagKey2 = StringDecoder.decode(new byte[]{});
    private static final java.lang.String flagKey3 = StringDecoder.decode(new byte[]{});
    private static final java.lang.String flagKey4 = StringDecoder.decode(new byte[]{});

    public static org.json.JSONObject toJson(com.alvotia.core.ConfigParser configParser) throws com.alvotia.core.JsonParseException {
        try {
            org.json.JSONObject jSONObject = new org.json.JSONObject();
            jSONObject.put(com.alvotia.core.ConfigJsonMapper.intKey, configParser.intValue);
            jSONObject.put(com.alvotia.core.ConfigJsonMapper.flagKey1, configParser.flag1);
            jSONObject.put(com.alvotia.core.ConfigJsonMapper.flagKey2, configParser.flag2);
            jSONObject.put(com.alvotia.core.ConfigJsonMapper.flagKey3, configParser.flag3);
            jSONObject.put(com.alvotia.core.ConfigJsonMapper.flagKey4, configParser.flag4);
            return jSONObject;
        } catch (org.json.JSONException e) {
            throw new com.alvotia.core.JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(com.alvotia.core.ConfigParser configParser, org.json.JSONObject jSONObject) throws com.alvotia.core.JsonParseException {
        try {
            if (!jSONObject.isNull(com.alvotia.core.ConfigJsonMapper.intKey)) {
                configParser.intValue = jSONObject.getInt(com.alvotia.core.ConfigJsonMapper.intKey);
            }
            if (!jSONObject.isNull(com.alvotia.core.ConfigJsonMapper.flagKey1)) {
                configParser.flag1 = jSONObject.getBoolean(com.alvotia.core.ConfigJsonMapper.flagKey1);
            }
            if (!jSONObject.isNull(com.alvotia.core.ConfigJsonMapper.flagKey2)) {
                configParser.flag2 = jSONObject.getBoolean(com.alvotia.core.ConfigJsonMapper.flagKey2);
            }
            if (!jSONObject.isNull(com.alvotia.core.ConfigJsonMapper.flagKey3)) {
                configParser.flag3 = jSONObject.getBoolean(com.alvotia.core.ConfigJsonMapper.flagKey3);
            }
            if (!jSONObject.isNull(com.alvotia.core.ConfigJsonMapper.flagKey4)) {
                configParser.flag4 = jSONObject.getBoolean(com.alvotia.core.ConfigJsonMapper.flagKey4);
            }
        } catch (org.json.JSONException e) {
            throw new com.alvotia.core.JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
