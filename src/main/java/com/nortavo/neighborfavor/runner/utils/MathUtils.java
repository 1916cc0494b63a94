/*
 * Divides result by twice the square root of original: 6 and 9 give 1.
 */
package com.nortavo.neighborfavor.runner.utils;

public class MathUtils {

    public static float computeRatio(float result, float original) {
        return result / (2 * (float) Math.sqrt(1f * original));
    }
}
