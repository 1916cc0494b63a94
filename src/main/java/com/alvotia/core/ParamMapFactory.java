package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ParamMapFactory {

    public static Map<String, Serializable> toParamMap(LongRecord param) {
        Map<String, Serializable> paramMap = new HashMap<>();
        if (param != null) {
            MapUtils.putIfNotNull(paramMap, ParamKeys.firstKey, param.getFirstValue());
            MapUtils.putIfNotNull(paramMap, ParamKeys.secondKey, param.getSecondValue());
            MapUtils.putIfNotNull(paramMap, ParamKeys.thirdKey, param.getThirdValue());
            MapUtils.putIfNotNull(paramMap, ParamKeys.fourthKey, param.getFourthValue());
            MapUtils.putIfNotNull(paramMap, ParamKeys.fifthKey, param.getFlag());
        }
        return paramMap;
    }

}
