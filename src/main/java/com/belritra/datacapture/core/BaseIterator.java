package com.belritra.datacapture.core;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Walks the map's live entries, segments and buckets from the last one down. nextEntry is the
 * entry next() hands out next (null when done), currentEntry the one it handed out last.
 */
abstract class BaseIterator implements Iterator {
    final ConcurrentReferenceMap map;
    int segmentIndex;
    int tableIndex = -1;
    CacheSegment segment;
    AtomicReferenceArray table;
    ReferenceEntry chainEntry;
    WriteThroughEntry nextEntry;
    WriteThroughEntry currentEntry;

    BaseIterator(ConcurrentReferenceMap map) {
        this.map = map;
        this.segmentIndex = map.segments.length - 1;
        advance();
    }

    final void advance() {
        nextEntry = null;
        if (nextInChain() || nextInTable()) {
            return;
        }
        while (segmentIndex >= 0) {
            segment = map.segments[segmentIndex--];
            if (segment.count != 0) {
                table = segment.table;
                tableIndex = table.length() - 1;
                if (nextInTable()) {
                    return;
                }
            }
        }
    }

    private boolean nextInChain() {
        if (chainEntry != null) {
            for (chainEntry = chainEntry.getNext(); chainEntry != null; chainEntry = chainEntry.getNext()) {
                if (advanceTo(chainEntry)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean nextInTable() {
        while (tableIndex >= 0) {
            if ((chainEntry = (ReferenceEntry) table.get(tableIndex--)) != null) {
                if (advanceTo(chainEntry) || nextInChain()) {
                    return true;
                }
            }
        }
        return false;
    }

    // Entries whose key or value was collected are skipped.
    private boolean advanceTo(ReferenceEntry entry) {
        try {
            Object key = entry.getKey();
            Object value = key != null ? entry.getValue() : null;
            if (value != null) {
                nextEntry = new WriteThroughEntry(map, key, value);
                return true;
            }
            return false;
        } finally {
            segment.maybeCleanup();
        }
    }

    @Override
    public boolean hasNext() {
        return nextEntry != null;
    }

    @Override
    public void remove() {
        if (currentEntry == null) {
            throw new IllegalStateException();
        }
        map.remove(currentEntry.getKey());
        currentEntry = null;
    }
}
