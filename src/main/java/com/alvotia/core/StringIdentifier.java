package com.alvotia.core;

/**
 * Wraps a string value with value-based equality.
 */
public class StringIdentifier implements Keyed {

    private String value;

    public StringIdentifier(String key) {
        value = key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StringIdentifier keyed = (StringIdentifier) o;

        return !(value != null ? !value.equals(keyed.value) : keyed.value != null);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
