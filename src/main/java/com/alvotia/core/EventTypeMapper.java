package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventTypeMapper {
    public static Map<String, Serializable> toEventMap(RunStats eventType) {
        HashMap<String, Serializable> eventMap = new HashMap<>();

        MapUtils.putIfNotNull(eventMap, EventKeys.KEY_1, eventType.getField1());
        eventMap.put(EventKeys.KEY_2, eventType.getField2());
        eventMap.put(EventKeys.KEY_3, eventType.getField3());
        eventMap.put(EventKeys.KEY_4, eventType.getField4());
        eventMap.put(EventKeys.KEY_5, eventType.getField5());
        eventMap.put(EventKeys.KEY_6, eventType.getField6());

        switch (eventType.getType()) {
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
