/*
 * Flattens a ContextData into a string-keyed map of Serializable values by pairing each
 * ContextDataKeys constant with one getter and passing every pair to MapUtils.putIfNotNull.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventParamsMapper {

    /**
     * Builds a new HashMap on every call, so callers may change the result freely. The pairing of
     * keys to getters comes from the order of the calls below, not from matching names: APP_ID
     * receives getManagedProfile(), SDK_VERSION receives getProfile(), and so on.
     */
    public static Map<String, Serializable> toMap(ContextData contextData) {
        Map<String, Serializable> map = new HashMap<>();
        // A null context yields an empty map rather than null.
        if (contextData != null) {
            MapUtils.putIfNotNull(map, ContextDataKeys.APP_ID,
                    contextData.getManagedProfile());
            MapUtils.putIfNotNull(map, ContextDataKeys.SDK_VERSION,
                    contextData.getProfile());
            MapUtils.putIfNotNull(map, ContextDataKeys.PLATFORM,
                    contextData.getQuietModeEnabled());
            MapUtils.putIfNotNull(map, ContextDataKeys.DEVICE_MODEL,
                    contextData.getDemoUser());
            MapUtils.putIfNotNull(map, ContextDataKeys.LOCALE,
                    contextData.getSystemUser());
            MapUtils.putIfNotNull(map, ContextDataKeys.TIMEZONE,
                    contextData.getHeadlessSystemUser());
            MapUtils.putIfNotNull(map, ContextDataKeys.COUNTRY,
                    contextData.getMultipleUsers());
            MapUtils.putIfNotNull(map, ContextDataKeys.APP_VERSION,
                    contextData.getUserUnlocked());
            MapUtils.putIfNotNull(map, ContextDataKeys.NETWORK_TYPE,
                    contextData.getUserForeground());
            MapUtils.putIfNotNull(map, ContextDataKeys.OS_VERSION,
                    contextData.getProfileCount());
        }
        return map;
    }

}
