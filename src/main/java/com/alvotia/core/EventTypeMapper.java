package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventTypeMapper {
    public static Map<String, Serializable> toEventMap(RunStats stats) {
        HashMap<String, Serializable> eventMap = new HashMap<>();

        MapUtils.putIfNotNull(eventMap, EventKeys.KEY_1, stats.getDatabaseName());
        eventMap.put(EventKeys.KEY_2, stats.getVersion());
        eventMap.put(EventKeys.KEY_3, stats.getInitialRowCount());
        eventMap.put(EventKeys.KEY_4, stats.getInitialByteCount());
        eventMap.put(EventKeys.KEY_5, stats.getRowCount());
        eventMap.put(EventKeys.KEY_6, stats.getByteCount());

        switch (stats.getType()) {
            case 1:
                eventMap.put(EventKeys.KEY_TYPE, EventKeys.TYPE_1);
                break;
            case 2:
                eventMap.put(EventKeys.KEY_TYPE, EventKeys.TYPE_2);
                break;
            case 3:
                eventMap.put(EventKeys.KEY_TYPE, EventKeys.TYPE_3);
                break;
            case 4:
                eventMap.put(EventKeys.KEY_TYPE, EventKeys.TYPE_4);
                break;
            case 5:
                eventMap.put(EventKeys.KEY_TYPE, EventKeys.TYPE_5);
                break;
        }


        return eventMap;
    }
}
