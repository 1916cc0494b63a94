package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SessionMapper {
    public static Map<String, Serializable> toSessionMap(DeviceInfo2 source) {
        Map<String, Serializable> map = new HashMap<>();

        if (source != null) {
            MapUtils.putIfNotNull(map, StringKeys4.KEY_1, source.getModel());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_2, source.getManufacturer());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_3, source.getOsVersion());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_4, source.getId());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_5, source.getSerial());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_6, source.getDisplay());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_8, source.getNetwork());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_9, source.getProduct());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_10, source.getLocale());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_7, SignalPayload.toNullSafeMapList(source.getSensors()));
            MapUtils.putIfNotNull(map, StringKeys4.KEY_11, source.getTimezone());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_12, source.getBuild());
            MapUtils.putIfNotNull(map, StringKeys4.KEY_13, source.getCarrier());
        }

        return map;
    }
}
