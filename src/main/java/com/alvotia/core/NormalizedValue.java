/*
 * Wraps a double; of() passes it through MathUtils.clampDouble with bounds -1.0 and 1.0, while the
 * public no-arg constructor skips that and holds 0.0. equals uses Double.compare, so NaN equals
 * NaN and 0.0 differs from -0.0.
 */
package com.alvotia.core;

public class NormalizedValue {
    private double value;
    public static final double MIN_VALUE = -1.0;
    public static final double MAX_VALUE = 1.0;

    public NormalizedValue() {
    }

    private NormalizedValue(double value) {
        this.value = MathUtils.clampDouble(value, MIN_VALUE, MAX_VALUE);
    }

    public static NormalizedValue of(double value) {
        return new NormalizedValue(value);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NormalizedValue that = (NormalizedValue) o;

        return Double.compare(that.value, value) == 0;

    }

    public double getValue() {
        return value;
    }

    public int hashCode() {
        long temp = Double.doubleToLongBits(value);
        return (int) (temp ^ (temp >>> 32));
    }

    public String toString() {
        return super.toString();
    }
}
