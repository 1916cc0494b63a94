package com.alvotia.core;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Typed reads of the layer's remote configuration, each with a default.
 */
public interface Config {

    List<String> getStringList(String key, List<String> defaultValue);

    Map<String, JSONObject> getJsonObjectMap(String key, Map<String, JSONObject> defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);

    double getDouble(String key, double defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    List<String> getNonEmptyStrings(String key, List<String> defaultValue);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    void update(TimedPayload2 remoteConfigUpdated);

    Set<GridPoint> getGridPointSet(String key, Set<GridPoint> defaultValue);

    IntRange getIntRange(String key, IntRange defaultValue);

    Set<IntPair> getIntPairSet(String key, Set<IntPair> defaultValue);
}
