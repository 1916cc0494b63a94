/*
 * Flattens a ContextData into a new HashMap of Serializable values keyed by the ContextDataKeys
 * constants, passing each of its ten getters through MapUtils.putIfNotNull. A null argument yields
 * an empty map, never null.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventParamsMapper {

    public static Map<String, Serializable> toMap(ContextData contextData) {
        Map<String, Serializable> map = new HashMap<>();
        // A null contextData skips all ten puts, but the caller still gets a fresh, mutable map
        // that only it holds, so it may add keys freely.
        if (contextData != null) {
            // The order of these puts does not matter, since HashMap keeps no insertion order.
            MapUtils.putIfNotNull(map, ContextDataKeys.APP_ID,
                    contextData.getAppId());
            MapUtils.putIfNotNull(map, ContextDataKeys.SDK_VERSION,
                    contextData.getSdkVersion());
            MapUtils.putIfNotNull(map, ContextDataKeys.PLATFORM,
                    contextData.getPlatform());
            MapUtils.putIfNotNull(map, ContextDataKeys.DEVICE_MODEL,
                    contextData.getDeviceModel());
            MapUtils.putIfNotNull(map, ContextDataKeys.LOCALE,
                    contextData.getLocale());
            MapUtils.putIfNotNull(map, ContextDataKeys.TIMEZONE,
                    contextData.getTimezone());
            MapUtils.putIfNotNull(map, ContextDataKeys.COUNTRY,
                    contextData.getCountry());
            MapUtils.putIfNotNull(map, ContextDataKeys.APP_VERSION,
                    contextData.getAppVersion());
            MapUtils.putIfNotNull(map, ContextDataKeys.NETWORK_TYPE,
                    contextData.getNetworkType());
            MapUtils.putIfNotNull(map, ContextDataKeys.OS_VERSION,
                    contextData.getOsVersion());
        }
        return map;
    }

}
