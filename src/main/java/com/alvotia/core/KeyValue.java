package com.alvotia.core;

public class KeyValue implements Event3 {
    private ProviderState key;
    private Token2 value;

    public KeyValue(ProviderState key, Token2 value) {
        this.key = key;
        this.value = value;
    }

    public Token2 getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KeyValue keyValue = (KeyValue) o;

        if (key != null ? !key.equals(keyValue.key) : keyValue.key != null) return false;
        return value != null ? value.equals(keyValue.value) : keyValue.value == null;
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public ProviderState getKey() {
        return key;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
