package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlagsMapper {
    public static Map<String, Serializable> toMap(ServiceConfig triggerRules) {
        Map<String, Serializable> map = new HashMap<>();
        if (triggerRules != null) {
            MapUtils.putIfNotNull(map, FlagKeys.FLAG_1, triggerRules.isFlagOne());
            MapUtils.putIfNotNull(map, FlagKeys.FLAG_2, triggerRules.isFlagTwo());
            MapUtils.putIfNotNull(map, FlagKeys.FLAG_3, triggerRules.isFlagThree());
            MapUtils.putIfNotNull(map, FlagKeys.FLAG_4, triggerRules.isFlagFour());
            MapUtils.putIfNotNull(map, FlagKeys.FLAG_5, triggerRules.isFlagFive());
        }
        return map;
    }
}
