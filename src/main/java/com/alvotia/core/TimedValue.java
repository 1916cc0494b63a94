/*
 * Pairs a name with start and end times and compares instances by all three; only the end time can
 * change after construction.
 */
package com.alvotia.core;

public class TimedValue implements Keyed {
    private String name;
    private long startTime;
    private long endTime;

    /**
     * The value becomes the name, which must be non-null because equals and hashCode call methods
     * on it.
     */
    public TimedValue(String value, long startTime, long endTime) {
        this.name = value;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimedValue that = (TimedValue) o;
        if (this.startTime != that.startTime) {
            return false;
        }
        if (this.endTime != that.endTime) {
            return false;
        }
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        long start = this.startTime;
        // Folds each long the way Long.hashCode does, so a start of 5 contributes 5, and combines
        // the parts with a factor of 31.
        int result2 = (result * 31) + ((int) (start ^ (start >>> 32)));
        long end = this.endTime;
        return (result2 * 31) + ((int) (end ^ (end >>> 32)));
    }

    public String getName() {
        return this.name;
    }

    /**
     * Changes equals and hashCode, so an instance already used as a hash-set element or map key
     * will no longer be found after this call.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
