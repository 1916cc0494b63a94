package com.alvotia.core;

public class NullableFlag {
    private final Boolean value;

    public NullableFlag(Boolean value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NullableFlag that = (NullableFlag) o;

        return value != null ? value.equals(that.value) : that.value == null;

    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    public boolean isTrue() {
        return value != null ? value : false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
