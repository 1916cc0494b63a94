package com.alvotia.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {
    public static <K, V> void addToListMap(HashMap<K, List<V>> map, K key, V value) {
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }

        list.add(value);
    }

    public static <K, V> String getString(Map<K, V> map, K key) {
        if (map != null) {
            V value = map.get(key);
            if (value instanceof String) {
                return (String) value;
            }
        }
        return null;
    }

    public static <K, V> List<String> getStringList(Map<K, V> map, K key) {
        if (map != null) {
            V value = map.get(key);
            if (value instanceof List) {
                List<Object> values = (List)value;
                for (Object obj : values) {
                    if (!(obj instanceof String)) {
                        return null;
                    }
                }
                return (List<String>) value;
            }
        }
        return null;
    }

    public static <K, V> Boolean getBoolean(Map<K, V> map, K key) {
        if (map != null) {
            V value = map.get(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
        }
        return null;
    }

    public static <K, V> void putIfNotNull(Map<K, V> map, K key, V value) {
        if (key != null && value != null) {
            map.put(key, value);
        }
    }

    public static <V> void addToSparseList(SparseArray<List<V>> map, int key, V value) {
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }

        list.add(value);
    }

    public static <V> boolean sparseArraysEqual(SparseArray<V> thisMap, SparseArray<V> otherMap) {
        if (thisMap == otherMap) return true;
        if (thisMap == null) return false;
        if (otherMap == null) return false;

        int length = thisMap.size();

        // Check if the length of each the arrays is the same
        if (length != otherMap.size()) {
            return false;
        }

        boolean res = true;
        for (int i = 0; i < length; i++) {
            if (thisMap.keyAt(i) != otherMap.keyAt(i)) {
                return false;
            }

            V value = thisMap.valueAt(i);
            if (value != null && !value.equals(otherMap.valueAt(i))) {
                return false;
            } else if (value == null && otherMap.valueAt(i) != null) {
                return false;
            }
        }

        return res;
    }
}
