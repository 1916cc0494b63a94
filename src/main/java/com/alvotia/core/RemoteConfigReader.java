package com.alvotia.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigReader implements Config {
    public AtomicReference<JSONObject> settings;

    public RemoteConfigReader(TimedPayload2 remoteConfig) {
        this.settings = new AtomicReference<>(remoteConfig == null || remoteConfig.getPayload() == null ? new JSONObject() : remoteConfig.getPayload());
    }

    @Override
    public List<String> getStringList(String key, List<String> defaultValue) {
        JSONArray stringArray = settings.get().optJSONArray(key);

        if (stringArray == null) {
            return defaultValue;
        }

        List<String> list = new ArrayList<>();

        try {
            for (int i = 0; i < stringArray.length(); i++) {
                String value = stringArray.getString(i);

                if (!value.isEmpty()) {
                    list.add(value);
                }
            }

            return list;
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    @Override
    public Map<String, JSONObject> getJsonObjectMap(String key, Map<String, JSONObject> defaultValue) {
        JSONObject jsonMap = settings.get().optJSONObject(key);

        if (jsonMap == null) {
            return defaultValue;
        }

        Map<String, JSONObject> map = new HashMap<>();

        Iterator<String> keys = jsonMap.keys();

        while (keys.hasNext()) {
            String keyName = keys.next();

            MapUtils.putIfNotNull(map, keyName, jsonMap.optJSONObject(keyName));
        }

        return map;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return settings.get().optBoolean(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return settings.get().optLong(key, defaultValue);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        return settings.get().optDouble(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return (float) getDouble(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return settings.get().optInt(key, defaultValue);
    }

    @Override
    public List<String> getNonEmptyStrings(String key, List<String> defaultValue) {
        List<String> stringList = getStringList(key, defaultValue);

        if (stringList.equals(defaultValue)) {
            return defaultValue;
        }

        stringList = StringDecoder.decodeAll(stringList);

        List<String> list = new ArrayList<>();
        for (String value : stringList) {
            if (!value.isEmpty()) {
                list.add(value);
            }
        }

        return list;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        List<String> list = new ArrayList<>(defaultValue);

        return new HashSet<>(getStringList(key, list));
    }

    @Override
    public void update(TimedPayload2 remoteConfigUpdated) {
        if (remoteConfigUpdated.getPayload() != null) {
            settings.set(remoteConfigUpdated.getPayload());
        }
    }

    @Override
    public Set<GridPoint> getGridPointSet(String key, Set<GridPoint> defaultValue) {
        final JSONArray geofenceSetJSONArray = settings.get().optJSONArray(key);
        if (geofenceSetJSONArray == null) {
            return defaultValue;
        }

        final Set<GridPoint> geofenceSet = new HashSet<>();

        try {
            for (int index = 0; index < geofenceSetJSONArray.length(); index++) {
                final JSONObject geofenceJSONObject = geofenceSetJSONArray.getJSONObject(index);
                final ActivityTransitionRecord geofence = new ActivityTransitionRecord(geofenceJSONObject);

                geofenceSet.add(geofence.toModel());
            }
        } catch (JsonParseException | JSONException exception) {
            return defaultValue;
        }

        return geofenceSet;
    }

    @Override
    public IntRange getIntRange(String propertyKey, IntRange intRange) {
        final JSONObject consentStrategy = settings.get().optJSONObject(propertyKey);
        if (consentStrategy == null) {
            return intRange;
        }

        try {
            return new IntRange2(consentStrategy).toIntRange();
        } catch (JsonParseException exception) {
            return intRange;
        }
    }

    @Override
    public Set<IntPair> getIntPairSet(String propertyKey, Set<IntPair> intPairSet) {
        final JSONArray beaconSetJSONArray = settings.get().optJSONArray(propertyKey);
        if (beaconSetJSONArray == null) {
            return intPairSet;
        }

        final Set<IntPair> scannedBeaconSet = new HashSet<>();

        try {
            for (int index = 0; index < beaconSetJSONArray.length(); index++) {
                final JSONObject geofenceJSONObject = beaconSetJSONArray.getJSONObject(index);
                final IntRange2 scannedBeacon = new IntRange2(geofenceJSONObject);

                scannedBeaconSet.add(scannedBeacon.toIntPair());
            }
        } catch (JsonParseException | JSONException exception) {
            return intPairSet;
        }

        return scannedBeaconSet;
    }
}
