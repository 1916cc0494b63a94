package com.alvotia.core;

/**
 * Null-safe comparison of stored values.
 */
public final class SetUtil {

    private SetUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
