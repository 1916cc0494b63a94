package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Where a key-value store keeps its values between runs.
 */
public interface StorageBackend {

    HashMap<String, Serializable> load();

    void save(HashMap<String, Serializable> values);
}
