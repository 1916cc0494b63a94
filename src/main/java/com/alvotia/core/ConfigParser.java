package com.alvotia.core;

import org.json.JSONObject;

/**
 * A value and four flags of the config, as stored in JSON.
 */
public class ConfigParser {

    public Integer intValue;
    public Boolean flag1;
    public Boolean flag2;
    public Boolean flag3;
    public Boolean flag4;

    public ConfigParser() {
    }

    public ConfigParser(JSONObject json) throws JsonParseException {
        ConfigJsonMapper.fromJson(this, json);
    }

    /**
     * The entry these values describe: the value is the priority, the first three flags are
     * required, persistent and shared; a value left out keeps the entry's default. The fourth
     * flag has no place in an entry.
     */
    public ConfigEntry parse() {
        ConfigEntry.Builder builder = new ConfigEntry.Builder();
        if (intValue != null) {
            builder.setPriority(intValue);
        }
        if (flag1 != null) {
            builder.setRequired(flag1);
        }
        if (flag2 != null) {
            builder.setPersistent(flag2);
        }
        if (flag3 != null) {
            builder.setShared(flag3);
        }
        return builder.build();
    }
}
