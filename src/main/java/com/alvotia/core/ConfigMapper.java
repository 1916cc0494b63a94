package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a set of configuration values into an event's parameters.
 */
public final class ConfigMapper {
    private static final String VALUES_KEY = StringDecoder.decode(new byte[]{});

    private ConfigMapper() {
    }

    public static Map<String, Serializable> toMap(StringSetHolder holder) {
        Map<String, Serializable> map = new HashMap<>();
        if (holder != null && holder.getValues() != null) {
            map.put(VALUES_KEY, new ArrayList<>(holder.getValues()));
        }
        return map;
    }
}
