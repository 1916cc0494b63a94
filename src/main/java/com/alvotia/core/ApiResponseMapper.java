package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns the record of an API response (session, device, token, location) into an event's parameters.
 */
public class ApiResponseMapper {
    private static final String DEVICE_ID_KEY = StringDecoder.decode(new byte[]{});
    private static final String SESSION_ID_KEY = StringDecoder.decode(new byte[]{});
    private static final String TOKEN_KEY = StringDecoder.decode(new byte[]{});
    private static final String ENABLED_KEY = StringDecoder.decode(new byte[]{});
    private static final String TIMESTAMP_KEY = StringDecoder.decode(new byte[]{});
    private static final String LOCATION_KEY = StringDecoder.decode(new byte[]{});

    private final ApiResponse response;

    public ApiResponseMapper(ApiResponse response) {
        this.response = response;
    }

    public Map<String, Serializable> toMap() {
        Map<String, Serializable> map = new HashMap<>();
        if (response == null) {
            return map;
        }
        MapUtils.putIfNotNull(map, DEVICE_ID_KEY, response.getDeviceId());
        MapUtils.putIfNotNull(map, SESSION_ID_KEY, response.getSessionId());
        MapUtils.putIfNotNull(map, TOKEN_KEY, response.getToken());
        MapUtils.putIfNotNull(map, ENABLED_KEY, response.getEnabled());
        MapUtils.putIfNotNull(map, TIMESTAMP_KEY, response.getTimestamp());
        if (response.getLocation() != null) {
            map.put(LOCATION_KEY, new HashMap<>(new EventRecord(response.getLocation()).toMap()));
        }
        return map;
    }
}
