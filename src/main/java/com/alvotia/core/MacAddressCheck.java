/*
 * Filters address strings in two stages: matchesFormat applies the compiled pattern to a non-null
 * string, then isPlausible reads the hex digits, ignoring ':' and '-', and applies the
 * distinct-count threshold fixed at construction to both the digits and their steps.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class MacAddressCheck {

    private static final Pattern pattern =
            Pattern.compile(
                    ""
            );

    private final int minDistinct;

    public MacAddressCheck(int minDistinct) {
        this.minDistinct = minDistinct;
    }

    // Rejects addresses whose hex digits, or the steps between neighbouring digits,
    // take fewer distinct values than required.
    public boolean isPlausible(String address) {
        if (!matchesFormat(address)) return false;

        int[] hexValues = new int[6 * 2];
        int i = 0;
        for (int x = 0; x < address.length(); x++) {
            char c = address.charAt(x);
            // Each character other than ':' or '-' is parsed as one hex digit, filling the twelve
            // slots in order.
            if (c != ':' && c != '-') {
                hexValues[i] = Integer.parseInt(String.valueOf(c), 16);
                i++;
            }
        }

        if (countDistinct(hexValues) < minDistinct) return false;

        // Eleven signed steps; e.g. digits 0 to B in order have twelve distinct values but only
        // one distinct step, 1, so any threshold above 1 rejects them.
        int[] diffValues = new int[hexValues.length - 1];
        int previous = hexValues[0];
        for (i = 1; i < 6 *2; i++) {
            diffValues[i - 1] = hexValues[i] - previous;
            previous = hexValues[i];
        }

        return countDistinct(diffValues) >= minDistinct;
    }

    public boolean matchesFormat(String address) {
        return address != null && pattern.matcher(address).matches();
    }

    private int countDistinct(int[] array) {
        Set<Integer> set = new HashSet<>();
        for (int a : array) set.add(a);
        return set.size();
    }

}
