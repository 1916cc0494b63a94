package com.alvotia.core;

/**
 * A Keyed wrapper around a DetectionEvent.
 */
public class ValueWrapper2 implements Keyed {
    private DetectionEvent value;

    /**
     * Constructs a new ValueWrapper2 with a given DetectionEvent.
     *
     * @param event The DetectionEvent to wrap.
     */
    public ValueWrapper2(DetectionEvent event) {
        this.value = event;
    }

    /**
     * Returns the wrapped DetectionEvent.
     *
     * @return The DetectionEvent.
     */
    public DetectionEvent getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Check if we are comparing the same instance.
        if (this == o) return true;

        // Check for null or different class type.
        if (o == null || getClass() != o.getClass()) return false;

        // Compare the values of the objects.
        ValueWrapper2 that = (ValueWrapper2) o;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Calculate the hash code based on the value.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
