package com.alvotia.core;

public class RankedItem implements Expirable {

    public RankedItem(ItemSource source) {
        this(source, 0, 0);
    }

    public RankedItem(ItemSource source, long startTimestamp, long endTimestamp) {
        this.source = source;
        this.startTime = startTimestamp;
        this.endTime = endTimestamp;
    }

    @Override
    public int compareTo(Expirable o) {
        long result = getStartTime() - o.getStartTime();
        if (result < 0) {
            return -1;
        } else if (result > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(Expirable o1, Expirable o2) {
        return o1.compareTo(o2);
    }

    @Override
    public String getId() {
        return Integer.toString(this.source.getId());
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public ItemSource getSource() {
        return source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RankedItem that = (RankedItem) o;

        if (startTime != that.startTime) return false;
        if (endTime != that.endTime) return false;
        return source != null ? source.equals(that.source) : that.source == null;

    }

    @Override
    public int hashCode() {
        int result = source != null ? source.hashCode() : 0;
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    private final long startTime;
    private final long endTime;
    private final ItemSource source;
}
