package com.alvotia.core;

import java.util.HashMap;

/**
 * Where the item state store keeps its entries between runs.
 */
public interface PersistentStore {
    /** The stored entries, or null when none were stored. */
    HashMap<String, ScopedKey> load();

    void save(HashMap<String, ScopedKey> entries);

    void clear();
}
