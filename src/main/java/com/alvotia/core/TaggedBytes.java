/*
 * Pairs a byte array with an int kind, where the kind is meant to be one of the four KIND
 * constants 0 to 3. The array is stored and returned as the same reference.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TaggedBytes {
    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;
    public static final int KIND_THIRD = 2;
    public static final int KIND_FOURTH = 3;

    private final byte[] bytes;
    private final int kind;

    public TaggedBytes(byte[] bytes, @Kind int kind) {
        this.bytes = bytes;
        this.kind = kind;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Marker for kind parameters with source retention, so it is discarded at compile time; the
     * constructor does no range check of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Kind {
    }
}
