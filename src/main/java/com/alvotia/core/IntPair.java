/*
 * Immutable pair of ints compared by value on both fields, which makes it usable as a key in
 * hash-based collections.
 */
package com.alvotia.core;

public class IntPair {

    private final int first;

    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntPair intPair = (IntPair) o;

        if (first != intPair.first) return false;
        return second == intPair.second;
    }

    @Override
    public int hashCode() {
        // The hash is 31 * first + second. For (1, 2) that is 33, the same as for (0, 33), so
        // different pairs can collide while equals still tells them apart.
        int result = first;
        result = 31 * result + second;
        return result;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
