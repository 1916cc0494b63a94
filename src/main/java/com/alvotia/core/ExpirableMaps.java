package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ExpirableMaps {

    public <T extends Expirable> List<T> filterByTimestamp(Map<String, T> map, long timestamp) {
        List<T> expiredItems = new ArrayList<>();

        for (T value : map.values()) {
            if (value.getEndTime() <= timestamp) {
                expiredItems.add(value);
            }
        }

        return expiredItems;
    }

    public <T extends Expirable> T oldest(Map<String, T> map) {
        Collection<T> values = map.values();

        if (values.isEmpty()) {
            return null;
        }

        return Collections.min(values);
    }

    public <T extends Expirable> void removeEntries(Map<String, T> map, List<T> entries) {
        for (T entry : entries) {
            map.remove(entry.getId());
        }
    }
}
