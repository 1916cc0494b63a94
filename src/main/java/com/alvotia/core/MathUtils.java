/*
 * Static helpers for three-way comparison of ints and longs and for clamping ints and doubles into
 * a range.
 */
package com.alvotia.core;

public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Returns exactly -1, 0 or 1 rather than a difference.
     */
    public static int compareInts(int a, int b) {
        if (a < b) {
            return -1;
        }
        return a == b ? 0 : 1;
    }

    public static double lerp(double a, double b, double t) {
        return (a * t) + b;
    }

    public static int compareLongs(long a, long b) {
        if (a < b) {
            return -1;
        }
        return a == b ? 0 : 1;
    }

    /**
     * If min exceeds max, min wins: clampInt(5, 10, 0) gives max(10, min(0, 5)) = 10.
     */
    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double clampDouble(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
