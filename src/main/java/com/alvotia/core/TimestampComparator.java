package com.alvotia.core;

import java.util.Comparator;

public class TimestampComparator implements Comparator<CacheKey> {

    @Override
    public int compare(CacheKey o1, CacheKey o2) {
        long result = o1.getTimestamp() - o2.getTimestamp();
        if (result < 0) {
            return -1;
        } else if (result > 0) {
            return 1;
        }
        return 0;
    }
}
