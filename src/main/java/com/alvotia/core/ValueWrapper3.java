package com.alvotia.core;

public class ValueWrapper3 implements Event3 {
    private EventSlot<ConfigSource> value;

    private ValueWrapper3(EventSlot<ConfigSource> value) {
        this.value = value;
    }

    public static ValueWrapper3 of(EventSlot<ConfigSource> value) {
        return new ValueWrapper3(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ValueWrapper3 that = (ValueWrapper3) o;

        return value != null ? value.equals(that.value) : that.value == null;

    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    public EventSlot<ConfigSource> getValue() {
        return value;
    }
}
