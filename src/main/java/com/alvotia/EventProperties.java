package com.alvotia;

import java.util.HashMap;
import java.util.Map;

/**
 * Properties sent with a tracked event. Values are kept as text.
 */
public final class EventProperties {

    private final Map<String, String> values = new HashMap<String, String>();

    private EventProperties() {
    }

    public static EventProperties newProperties() {
        return new EventProperties();
    }

    public EventProperties put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public EventProperties put(String key, double value) {
        values.put(key, String.valueOf(value));
        return this;
    }

    public Map<String, String> toMap() {
        return new HashMap<String, String>(values);
    }
}
