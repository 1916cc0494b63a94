/*
 * Orders Integers largest first by turning the sign of their difference around.
 */
package com.alvotia.core;

import java.util.Comparator;

public class DescendingIntegerComparator implements Comparator<Integer> {
    @Override
    public int compare(Integer integer, Integer t1) {
        // Subtracting as long keeps MIN_VALUE minus 1 from wrapping to a positive result.
        long compare = (long) integer.intValue() - t1.intValue();
        if (compare > 0) return -1;
        else if (compare < 0) return 1;
        return 0;
    }
}
