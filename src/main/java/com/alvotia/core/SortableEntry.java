package com.alvotia.core;

/**
 * One pending alarm of {@link AlarmStorage}: the time it fires at. Entries sort by that time.
 */
public class SortableEntry implements Comparable<SortableEntry> {
    private final long triggerAtMs;

    public SortableEntry(long triggerAtMs) {
        this.triggerAtMs = triggerAtMs;
    }

    public long getTriggerAtMs() {
        return triggerAtMs;
    }

    @Override
    public int compareTo(SortableEntry other) {
        return Long.compare(triggerAtMs, other.triggerAtMs);
    }
}
