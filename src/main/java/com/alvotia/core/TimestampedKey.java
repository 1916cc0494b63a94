/*
 * Pairs a Listener3 key with a start and an end time. Equality and hashing cover all three fields,
 * so instances work as map keys or set elements.
 */
package com.alvotia.core;

public class TimestampedKey {
    private long endTime;
    private Listener3 key;
    private long startTime;

    public TimestampedKey(Listener3 k, long start, long end) {
        key = k;
        startTime = start;
        endTime = end;
    }

    public long getEndTime() {
        return endTime;
    }

    public Listener3 getKey() {
        return key;
    }

    /**
     * Uses getClass instead of instanceof, so a subclass instance never equals a TimestampedKey.
     * Two null keys count as equal.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimestampedKey that = (TimestampedKey) o;
        if (this.startTime != that.startTime) {
            return false;
        }
        if (this.endTime != that.endTime) {
            return false;
        }
        if (this.key != null) {
            z = this.key.equals(that.key);
        } else if (that.key != null) {
            z = false;
        }
        return z;
    }

    /**
     * Folds each long into an int as high bits XOR low bits, then combines the parts with
     * multiplier 31. For example, with a null key, start 1 and end 2, the result is (0*31+1)*31+2
     * = 33.
     */
    public int hashCode() {
        int i = 0;
        if (this.key != null) {
            i = this.key.hashCode();
        }
        return ((((i * 31) + ((int) (this.startTime ^ (this.startTime >>> 32)))) * 31) + ((int) (this.endTime ^ (this.endTime >>> 32))));
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns Object's default class-name-and-hash text, not the field values.
     */
    public String toString() {
        return super.toString();
    }
}
