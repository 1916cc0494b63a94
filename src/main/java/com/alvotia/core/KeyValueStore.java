package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A small key-value store of serializable values.
 */
public interface KeyValueStore {

    Boolean getBoolean(String key);

    void putString(String key, String value);

    void remove(String key);

    void putBoolean(String key, boolean value);

    void putMap(String key, HashMap<String, Serializable> valueMap);

    String getString(String key);

    HashMap<String, Serializable> getAll();

    HashMap<String, Serializable> getValues(String... keys);
}
