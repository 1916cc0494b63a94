/*
 * Keeps key-value pairs in an in-memory HashMap loaded lazily from a StorageBackend, and after
 * every change it writes the whole map back through the backend. All reads and writes pass through
 * the synchronized getValue or putValue, which share the cache field. Typed getters return null
 * both for a missing key and for a value of another type.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;

public class PreferenceStore implements KeyValueStore {
    private final StorageBackend backingStorage;
    /**
     * Null means either not loaded yet or empty; putValue nulls it when the last key is removed,
     * so the next read asks the backend again.
     */
    public HashMap<String, Serializable> cache;

    public PreferenceStore(StorageBackend storageLayer) {
        this.backingStorage = storageLayer;
    }

    /**
     * Loads the backend map on first use. If the backend returns null, the cache stays null and
     * every lookup yields null.
     */
    private synchronized Serializable getValue(String key) {
        if (this.cache == null) {
            this.cache = this.backingStorage.load();
        }
        HashMap<String, Serializable> hashMap = this.cache;
        return hashMap != null ? hashMap.get(key) : null;
    }

    @Override
    public Boolean getBoolean(String key) {
        // A String "true" stored under the key gives null here, not TRUE.
        Serializable serializable = getValue(key);
        if (serializable instanceof Boolean) {
            return (Boolean) serializable;
        }
        return null;
    }

    @Override
    public void putString(String key, String value) {
        putValue(key, value);
    }

    @Override
    public void remove(String key) {
        // Removal is written as a null value, so it also triggers a save.
        putValue(key, (Serializable) null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        putValue(key, Boolean.valueOf(value));
    }

    @Override
    public void putMap(String key, HashMap<String, Serializable> valueMap) {
        putValue(key, valueMap);
    }

    @Override
    public String getString(String key) {
        Serializable serializable = getValue(key);
        if (serializable instanceof String) {
            return (String) serializable;
        }
        return null;
    }

    @Override
    public synchronized HashMap<String, Serializable> getAll() {
        if (this.cache == null) {
            this.cache = this.backingStorage.load();
        }
        HashMap<String, Serializable> hashMap = this.cache;
        if (hashMap != null) {
            // Returns a copy so callers cannot change the cache, or null when nothing is stored.
            return new HashMap<>(hashMap);
        }
        return null;
    }

    @Override
    public synchronized HashMap<String, Serializable> getValues(String... keys) {
        HashMap<String, Serializable> hashMap;
        hashMap = new HashMap<>();
        for (String key : keys) {
            Serializable value = getValue(key);
            if (value != null) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    /**
     * A write to a missing map starts an empty one, and a null value removes the key. If the map
     * ends up empty it is saved as null, so the backend sees null rather than an empty map.
     */
    private synchronized void putValue(String key, Serializable value) {
        if (this.cache == null) {
            this.cache = this.backingStorage.load();
            if (this.cache == null) {
                this.cache = new HashMap<>();
            }
        }
        if (value == null) {
            this.cache.remove(key);
        } else {
            this.cache.put(key, value);
        }
        if (this.cache.isEmpty()) {
            this.cache = null;
        }
        this.backingStorage.save(this.cache);
    }
}
