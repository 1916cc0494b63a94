package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The event-parameter form of which location sources are on ({@link Token2}: GPS and network).
 */
public class SkyJsonCodec {
    private static final String KEY_GPS = "gps_enabled";
    private static final String KEY_NETWORK = "network_enabled";

    public static Map<String, Serializable> mapOf(Token2 token) {
        Map<String, Serializable> map = new HashMap<>();
        if (token != null) {
            map.put(KEY_GPS, token.isGpsEnabled());
            map.put(KEY_NETWORK, token.isNetworkEnabled());
        }
        return map;
    }
}
