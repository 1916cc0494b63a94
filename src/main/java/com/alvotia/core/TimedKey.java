/*
 * Immutable int key paired with a long timestamp, compared by value on both fields.
 */
package com.alvotia.core;

public class TimedKey {

    private final int key;

    private final long timestamp;

    public TimedKey(int key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public int getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimedKey dataKey = (TimedKey) o;

        if (key != dataKey.key) return false;
        return timestamp == dataKey.timestamp;
    }

    @Override
    public int hashCode() {
        // Folds the timestamp's upper and lower 32 bits together with XOR before mixing. For key 2
        // and timestamp 4294967297, both halves are 1, so the fold is 0 and the hash is 62.
        int result = key;
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
