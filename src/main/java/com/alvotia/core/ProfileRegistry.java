/*
 * Holds a current ScanConfig plus ScanConfig entries keyed by integer priority, kept in a TreeMap
 * ordered by DescendingIntegerComparator. Registering under an existing priority replaces that
 * entry. Setting a new current config empties all entries.
 */
package com.alvotia.core;

import java.util.Map;
import java.util.TreeMap;

public class ProfileRegistry {

    private ScanConfig current;

    private final Map<Integer, ScanConfig> entries;

    /**
     * current must be non-null, because equals and hashCode call methods on it without a check.
     */
    public ProfileRegistry(final ScanConfig current) {
        this.current = current;
        entries = new TreeMap<>(new DescendingIntegerComparator());
    }

    public ScanConfig getCurrent() {
        return current;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ProfileRegistry that = (ProfileRegistry) o;

        if (!current.equals(that.current)) return false;
        return entries != null ? entries.equals(that.entries) : that.entries == null;
    }

    @Override
    public int hashCode() {
        int result = current.hashCode();
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        return result;
    }

    /**
     * Returns the live map, so any change made through it changes the registry.
     */
    public Map<Integer, ScanConfig> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public void register(final int priority, final ScanConfig profile) {
        entries.put(priority, profile);
    }

    public void setCurrent(final ScanConfig current) {
        this.current = current;
        // Changing the current profile drops every registered entry, so entries must be registered
        // again afterwards.
        entries.clear();
    }
}
