/*
 * Holds three immutable long values with value-based equality. equals compares all three, and
 * hashCode folds each long into an int by XOR-ing its halves before the 31-multiplier step, so
 * equal triples always hash alike. zero() makes a new all-zero triple on each call, and toString
 * gives Object's identity form.
 */
package com.alvotia.core;

public class LongTriple {
    private final long first;
    private final long second;
    private final long third;

    public LongTriple(long first,long second,long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public long getThird() {
        return third;
    }

    public long getFirst() {
        return first;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LongTriple that = (LongTriple) o;

        if (first != that.first) return false;
        if (second != that.second) return false;
        return third == that.third;

    }

    public static LongTriple zero() {
        return new LongTriple(0,0,0);
    }

    public int hashCode() {
        int result = (int) (first ^ (first >>> 32));
        result = 31 * result + (int) (second ^ (second >>> 32));
        result = 31 * result + (int) (third ^ (third >>> 32));
        return result;
    }

    public long getSecond() {
        return second;
    }

    public String toString() {
        return super.toString();
    }
}
