/*
 * Immutable place-type code paired with a timestamp and compared by value on both fields, plus a
 * static lookup from code to bracketed label.
 */
package com.alvotia.core;

public class TimedPlaceType implements Event3 {

    private final int type;

    private final long timestamp;

    public TimedPlaceType(int type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    /**
     * Maps 1 to [INDOOR] and 2 to [OUTDOOR]. Every other code, including 0 and negative values,
     * returns [UNKNOWN].
     */
    public static String describePlaceType(int placeType) {
        switch (placeType) {
            case 1:
                return "[INDOOR]";
            case 2:
                return "[OUTDOOR]";
            default:
                return "[UNKNOWN]";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimedPlaceType that = (TimedPlaceType) o;

        if (type != that.type) return false;
        return timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        // Mixes the type with the folded timestamp. For example, type 1 with timestamp 10 gives 31
        // * 1 + 10 = 41.
        int result = type;
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public int getType() {
        return type;
    }

}
