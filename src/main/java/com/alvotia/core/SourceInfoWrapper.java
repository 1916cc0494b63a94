package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The event-parameter form of the connected Wi-Fi network ({@link SourceInfo}).
 */
public class SourceInfoWrapper {
    private static final String KEY_SSID = "ssid";
    private static final String KEY_BSSID = "bssid";
    private static final String KEY_RSSI = "rssi";
    private static final String KEY_LINK_SPEED = "link_speed";
    private static final String KEY_FREQUENCY = "frequency";

    private final SourceInfo source;

    public SourceInfoWrapper(SourceInfo source) {
        this.source = source;
    }

    public Map<String, Serializable> toMap() {
        Map<String, Serializable> map = new HashMap<>();
        MapUtils.putIfNotNull(map, KEY_SSID, source.ssid);
        MapUtils.putIfNotNull(map, KEY_BSSID, source.bssid);
        map.put(KEY_RSSI, source.rssi);
        map.put(KEY_LINK_SPEED, source.linkSpeedMbps);
        map.put(KEY_FREQUENCY, source.frequencyMhz);
        return map;
    }
}
