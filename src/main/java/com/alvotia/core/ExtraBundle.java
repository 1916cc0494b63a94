package com.alvotia.core;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Extra values handed to a scheduled task or collection run; two bundles are equal when they hold the same
 * values.
 */
public class ExtraBundle {
    private final Map<String, Serializable> values;

    public ExtraBundle(Map<String, Serializable> values) {
        this.values = values != null
                ? Collections.unmodifiableMap(new HashMap<>(values))
                : Collections.<String, Serializable>emptyMap();
    }

    public Serializable get(String key) {
        return values.get(key);
    }

    public Map<String, Serializable> toMap() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return values.equals(((ExtraBundle) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
