package com.alvotia.core;

/**
 * A key and its value, such as a network's name and hardware address; two pairs are equal when
 * both parts are.
 */
public final class PairValue {

    private final String key;
    private final String value;

    public PairValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PairValue other = (PairValue) o;
        return (key != null ? key.equals(other.key) : other.key == null)
                && (value != null ? value.equals(other.value) : other.value == null);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PairValue{key=" + key + ", value=" + value + "}";
    }
}
