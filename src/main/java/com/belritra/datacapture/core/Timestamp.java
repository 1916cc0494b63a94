/*
 * Immutable wrapper around a long. Equality and hash depend only on the value. of() always creates
 * a new instance, so compare with equals rather than ==.
 */
package com.belritra.datacapture.core;

public final class Timestamp {

    private final long value;

    private Timestamp(long value) {
        this.value = value;
    }

    public static final Timestamp of(long value) {
        return new Timestamp(value);
    }

    @Override
    public final boolean equals(Object other) {
        long value = this.value;
        return other instanceof Timestamp && value == ((Timestamp) other).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Timestamp(value=" + value + ")";
    }
}
