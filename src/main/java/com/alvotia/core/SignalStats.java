/*
 * Summarises a set of Wi-Fi scan results by reading level: the count, the mean level, the number
 * of strong readings and the number in a weaker band. fromScans computes the values from scans,
 * and the Builder sets them directly. equals and hashCode cover all four values.
 */
package com.alvotia.core;

import java.util.Collection;
import java.util.Iterator;

public class SignalStats {
    /**
     * The weaker band; readings counted here are separate from those at MIN_RSSI or above.
     */
    public static final IntRange RANGE = IntRange.of(-80, -70);
    /**
     * Readings at or above this level count as strong.
     */
    public static final int MIN_RSSI = -69;

    private int count;
    private int strongCount;
    private double mean;
    private int weakCount;

    private static boolean isStrong(int rssi) {
        return rssi >= MIN_RSSI;
    }

    private static boolean isInRange(int rssi) {
        return RANGE.contains(rssi);
    }

    public int getWeakCount() {
        return weakCount;
    }

    public int getCount() {
        return count;
    }

    public double getMean() {
        return mean;
    }

    private SignalStats() {
    }

    public int getStrongCount() {
        return strongCount;
    }

    public String toString() {
        return super.toString();
    }

    /**
     * True for an empty collection, but also whenever the levels happen to sum to zero.
     */
    public boolean isZeroMean() {
        return mean == 0.0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignalStats signalStats = (SignalStats) obj;
        if (count != signalStats.count) {
            return false;
        }
        if (Double.compare(signalStats.mean, mean) != 0) {
            return false;
        }
        if (strongCount != signalStats.strongCount) {
            return false;
        }
        return weakCount == signalStats.weakCount;
    }

    public int hashCode() {
        int result = count;
        long temp = Double.doubleToLongBits(mean);
        return (((((result * 31) + ((int) (temp ^ (temp >>> 32)))) * 31) + strongCount) * 31) + weakCount;
    }

    private SignalStats(Builder builder) {
        this.count = builder.count;
        this.mean = builder.mean;
        this.strongCount = builder.strongCount;
        this.weakCount = builder.weakCount;
    }

    public static class Builder {
        private int count;
        private double mean;
        private int strongCount;
        private int weakCount;

        public Builder setWeakCount(int weakCount2) {
            this.weakCount = weakCount2;
            return this;
        }

        public Builder setStrongCount(int strongCount2) {
            this.strongCount = strongCount2;
            return this;
        }

        public Builder setCount(int count2) {
            this.count = count2;
            return this;
        }

        public Builder setMean(double mean2) {
            this.mean = mean2;
            return this;
        }

        public SignalStats build() {
            return new SignalStats(this);
        }
    }

    /**
     * Sums every level, then divides once by the count. A level is strong if it is at or above
     * MIN_RSSI; otherwise it is weak if it falls in RANGE. A reading below both counts only toward
     * count and mean. Levels -60, -75 and -90 give count 3, mean -75.0, one strong and one weak.
     */
    public static SignalStats fromScans(Collection<WifiAccessPoint> collection) {
        SignalStats stats = new SignalStats();
        stats.count = collection.size();
        // An empty collection keeps mean at 0 and skips the division by a zero count.
        if (!collection.isEmpty()) {
            Iterator<WifiAccessPoint> it = collection.iterator();
            while (it.hasNext()) {
                int rssi = it.next().getLevel();
                stats.mean += (double) rssi;
                // Strong is tested first, so a reading is never counted in both totals.
                if (isStrong(rssi)) {
                    stats.strongCount++;
                } else if (isInRange(rssi)) {
                    stats.weakCount++;
                }
            }
            stats.mean /= (double) stats.count;
        }
        return stats;
    }
}
