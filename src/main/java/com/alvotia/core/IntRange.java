/*
 * Holds a pair of integer bounds, with an inclusive membership test and value equality over both
 * bounds.
 */
package com.alvotia.core;

public class IntRange {
    private int min;
    private int max;

    public IntRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /**
     * Both ends are inclusive. For of(1, 5), contains(1) and contains(5) are true and contains(6)
     * is false. When min exceeds max, no value passes both tests, so the result is always false.
     */
    public boolean contains(int value) {
        return value >= min && value <= max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntRange intRange = (IntRange) o;

        if (min != intRange.min) return false;
        return max == intRange.max;
    }

    @Override
    public int hashCode() {
        int result = min;
        result = 31 * result + max;
        return result;
    }

    @Override
    public String toString() {
        // Returns Object's default class-name-and-hash text, not the bounds.
        return super.toString();
    }

    public static IntRange of(int min, int max) {
        return new IntRange(min, max);
    }
}
