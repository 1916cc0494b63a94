package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ParamMapFactory {

    public static Map<String, Serializable> toParamMap(LongRecord param) {
        Map<String, Serializable> paramMap = new HashMap<>();
        if (param != null) {
            MapUtils.put(paramMap, ParamKeys.firstKey, param.getFirstValue());
            MapUtils.put(paramMap, ParamKeys.secondKey, param.getSecondValue());
            MapUtils.put(paramMap, ParamKeys.thirdKey, param.getThirdValue());
            MapUtils.put(paramMap, ParamKeys.fourthKey, param.getFourthValue());
            MapUtils.put(paramMap, ParamKeys.fifthKey, param.getFlag());
        }
        return paramMap;
    }

}
