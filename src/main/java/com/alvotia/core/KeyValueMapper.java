package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The event-parameter form of a location provider's state ({@link ProviderState}).
 */
public class KeyValueMapper {
    private static final String KEY_STATE = "provider_state";
    private static final String KEY_ENABLED = "provider_enabled";

    public static Map<String, Serializable> fromKey(ProviderState state) {
        Map<String, Serializable> map = new HashMap<>();
        if (state != null) {
            map.put(KEY_STATE, state.getState());
            map.put(KEY_ENABLED, state.getEnabled());
        }
        return map;
    }
}
