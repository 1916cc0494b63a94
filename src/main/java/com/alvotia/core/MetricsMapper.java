package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MetricsMapper {
    public static Map<String, Serializable> toMap(MetricsSnapshot metricSnapshot) {
        HashMap<String, Serializable> map = new HashMap<>();

        if (metricSnapshot != null) {
            MapUtils.putIfNotNull(map, ConstantSubset.primaryKey, metricSnapshot.getPrimary());
            MapUtils.putIfNotNull(map, ConstantSubset.secondaryKey, metricSnapshot.getSecondary());
            MapUtils.putIfNotNull(map, ConstantSubset.tertiaryKey, metricSnapshot.getTertiary());
            MapUtils.putIfNotNull(map, ConstantSubset.quaternaryKey, metricSnapshot.getQuaternary());
        }

        return map;
    }
}
