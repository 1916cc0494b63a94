/*
 * Implements one lock-guarded segment of a hash table whose buckets are singly linked chains of
 * ReferenceEntry objects held in an AtomicReferenceArray. put, remove and resize change chains
 * while holding the segment's own lock, which the class inherits from ReentrantLock. Removal does
 * not edit next links; instead removeRange rebuilds the part of the chain ahead of the removed
 * entry. Each write first calls cleanUp, which runs the runCleanup hook only if tryLock succeeds.
 * The two drain methods poll reference queues, at most 16 items per call, and unlink entries whose
 * key or value reference was enqueued, locking whichever segment the map assigns to that entry's
 * hash.
 */
package com.belritra.datacapture.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

abstract class CacheSegment extends ReentrantLock {

    /**
     * Counts maybeCleanup calls since the last cleanUp, which resets it to 0; only its low six
     * bits decide when a cleanup runs.
     */
    final AtomicInteger readCount;

    final ConcurrentReferenceMap map;

    public static final int NONE = 0;

    final int sentinel = -1;

    /**
     * Bucket array indexed by hash & (length - 1), which works as a modulo only when the length is
     * a power of two; resize doubles it. It is volatile because setTable and resize replace the
     * whole array.
     */
    volatile AtomicReferenceArray table;

    /**
     * put resizes when the count after an insertion would exceed this value, which is three
     * quarters of the table length.
     */
    int threshold;

    abstract CacheSegment getSelf();

    CacheSegment(ConcurrentReferenceMap map,
                 int initialCapacity) {
        this.readCount = new AtomicInteger();
        this.map = map;
        setTable(newTable(initialCapacity));
    }

    static AtomicReferenceArray newTable(int size) {
        return new AtomicReferenceArray(size);
    }


    final void setTable(AtomicReferenceArray newTable) {
        // Integer division truncates: a length of 16 gives 12, and a length of 1 gives 0, so the
        // first put on such a table triggers a resize.
        threshold = newTable.length() * 3 / 4;
        if (threshold == sentinel) {
            ++threshold;
        }
        table = newTable;
    }


    void runCleanup() {
    }

    final void maybeCleanup() {
        // Cleans up once every 64 calls.
        if ((readCount.incrementAndGet() & 0x3f) == 0) {
            // cleanUp uses tryLock, so a thread that finds the segment locked by another thread
            // skips the cleanup instead of waiting, and readCount is not reset then.
            cleanUp();
        }
    }

    /**
     * Unlinks entries whose references were enqueued in keyReferenceQueue, stopping early when the
     * queue is empty; each queued Reference is itself the ReferenceEntry.
     */
    final void drainKeyReferenceQueue(ReferenceQueue keyReferenceQueue) {
        Reference ref;
        int i = 0;

        do {
            ref = keyReferenceQueue.poll();
            if (ref == null) {
                break;
            }

            ReferenceEntry refEntry = (ReferenceEntry) ref;
            ConcurrentReferenceMap map = this.map;
            int hash = refEntry.getHash();
            // The owning segment is found from the entry's hash and may differ from this one, so
            // that segment's lock is taken for the unlink.
            CacheSegment segment = map.segmentFor(hash);
            segment.lock();

            try {
                AtomicReferenceArray table;
                table = segment.table;
                int index;
                ReferenceEntry firstEntry;
                ReferenceEntry prevEntryOfCandidate;
                index = hash & table.length() - 1;
                firstEntry = (ReferenceEntry) table.get(index);

                prevEntryOfCandidate = firstEntry;
                while (prevEntryOfCandidate != null) {
                    // Matched by identity, because put and remove skip entries whose key reads as
                    // null, so key equivalence cannot find a collected key.
                    if (prevEntryOfCandidate == refEntry) {

                        segment.modCount++;
                        ReferenceEntry newFirstEntry =
                            segment.removeRange(firstEntry, prevEntryOfCandidate);
                        // removeRange has already lowered count for prefix copies it dropped; one
                        // more is subtracted for the removed entry itself.
                        int newCount = segment.count - 1;

                        // The removal takes effect through a single set of the bucket head to the
                        // rebuilt chain.
                        table.set(index, newFirstEntry);
                        segment.count = newCount;
                        break;
                    }

                    prevEntryOfCandidate = prevEntryOfCandidate.getNext();
                }
            } finally {
                segment.unlock();
            }
        } while (++i != 16);
    }

    /**
     * Unlinks entries whose value references were enqueued; each CacheReference leads back to its
     * entry, whose key is read before the lock is taken.
     */
    final void drainValueReferenceQueue(ReferenceQueue valueReferenceQueue) {
        Reference refReference;
        int i = 0;

        do {
            refReference = valueReferenceQueue.poll();
            if (refReference == null) {
                break;
            }

            CacheReference valueRef = (CacheReference)refReference;
            ConcurrentReferenceMap map = this.map;
            ReferenceEntry refEntry = valueRef.getEntry();
            int hash = refEntry.getHash();
            CacheSegment segment = map.segmentFor(hash);
            Object key = refEntry.getKey();
            segment.lock();

            try {
                AtomicReferenceArray table;
                table = segment.table;
                int index;
                ReferenceEntry firstEntry;
                ReferenceEntry prevEntryOfCandidate;
                index = hash & table.length() - 1;
                firstEntry = (ReferenceEntry)table.get(index);

                prevEntryOfCandidate = firstEntry;
                while (prevEntryOfCandidate != null) {
                    Object currentKey = prevEntryOfCandidate.getKey();
                    if (prevEntryOfCandidate.getHash() != hash
                        || currentKey == null
                        || !segment.map.keyEquivalence.isEquivalent(key, currentKey)) {
                        prevEntryOfCandidate = prevEntryOfCandidate.getNext();
                        continue;
                    }

                    // The first entry with an equivalent key is removed only if it still holds the
                    // exact enqueued reference; if its value was replaced since, nothing is
                    // removed, and the loop ends either way.
                    if (((CacheNode)prevEntryOfCandidate).getValueReference() == valueRef) {
                        segment.modCount++;
                        ReferenceEntry newFirstEntry =
                            segment.removeRange(firstEntry, prevEntryOfCandidate);
                        int newCount = segment.count - 1;

                        table.set(index, newFirstEntry);
                        segment.count = newCount;
                    }
                    break;
                }
            } finally {
                segment.unlock();
            }
        } while (++i != 16);
    }


    void afterWrite() {
    }

    final void cleanUp() {
        // tryLock succeeds at once for a thread that already holds this lock, as put and remove
        // do, and returns false without blocking when another thread holds it.
        if (tryLock()) {
            try {
                runCleanup();

                this.readCount.set(0);
            } finally {
                unlock();
            }
        }
    }




    /**
     * Builds a chain without endEntry: it starts from endEntry's successor and prepends a copy of
     * each entry from startEntry up to endEntry, so the kept prefix comes out reversed. For A -> B
     * -> C -> D with C removed the result is B' -> A' -> D. A null from copyEntry drops that entry
     * and lowers count. The caller must hold the lock, and endEntry must be reachable from
     * startEntry.
     */
    final ReferenceEntry removeRange(ReferenceEntry startEntry, ReferenceEntry endEntry) {
        int newCount = this.count;
        ReferenceEntry newFirst = endEntry.getNext();

        for(ReferenceEntry entry = startEntry; entry != endEntry; entry = entry.getNext()) {
            ReferenceEntry copied = this.map.entryFactory.copyEntry(this.getSelf(), entry, newFirst);
            if (copied != null) {
                newFirst = copied;
            } else {
                --newCount;
            }
        }
        this.count = newCount;
        return newFirst;
    }

    /**
     * Inserts or replaces the value for key under the lock and returns the previous live value, or
     * null when there was none; with onlyIfAbsent a live value is kept and returned.
     */
    final Object put(Object key, int hash, Object value, boolean onlyIfAbsent) {
        lock();

        Object oldValue;
        // cleanup and resize
        try {
            cleanUp();

            // Example: with 16 buckets the threshold is 12, so adding a 13th entry first doubles
            // the table to 32 buckets.
            int newCount = count + 1;
            if (newCount > threshold) {
                this.resize();
                // Recomputed because resize may drop entries and lower count.
                newCount = count + 1;
            }
            AtomicReferenceArray table = this.table;
            int tableIndex = hash & table.length() - 1;
            ReferenceEntry firstEntry;
            ReferenceEntry prevEntryOfCandidate;
            ReferenceEntry createdEntry;
            firstEntry = (ReferenceEntry) table.get(tableIndex);

            for (prevEntryOfCandidate = firstEntry;
                 prevEntryOfCandidate != null;
                 prevEntryOfCandidate = prevEntryOfCandidate.getNext()) {

                Object candidateKey = prevEntryOfCandidate.getKey();
                if (prevEntryOfCandidate.getHash() != hash
                    || candidateKey == null
                    || !map.keyEquivalence.isEquivalent(key, candidateKey)) {
                    continue;
                }

                oldValue = prevEntryOfCandidate.getValue();
                // A key whose value reads as null counts as absent: the value is replaced and null
                // returned even when onlyIfAbsent is set.
                if (oldValue == null) {
                    ++modCount;
                    map.entryFactory.replaceValue(getSelf(), prevEntryOfCandidate, value);
                    count = count;
                    return null;
                }

                if (onlyIfAbsent) {
                    return oldValue;
                }
                ++modCount;
                // Replacing a live value leaves count unchanged.
                map.entryFactory.replaceValue(getSelf(), prevEntryOfCandidate, value);
                return oldValue;
            }

            ++modCount;
            // The new entry links to the old bucket head, so it becomes the first entry of the
            // chain.
            createdEntry =
                map.entryFactory.newEntry(getSelf(), key, hash, firstEntry);
            map.entryFactory.replaceValue(getSelf(), createdEntry, value);
            table.set(tableIndex, createdEntry);

            count = newCount;
            oldValue = null;
        } finally {
            unlock();
        }
        return oldValue;
    }

    /**
     * Entry count for this segment; it is written while holding the lock and is volatile so other
     * threads see the newest value.
     */
    volatile int count;

    /**
     * Incremented on each insertion, removal and value replacement.
     */
    int modCount;

    /**
     * Doubles the table up to 1073741824 (2^30) buckets; beyond that it returns and leaves the
     * table as it is. The new mask has one more bit, so each entry either keeps its index or moves
     * to its index plus the old capacity.
     */
    final void resize() {
        AtomicReferenceArray oldTable = this.table;

        int oldCapacity;
        if ((oldCapacity = oldTable.length()) >= 1073741824) {
            return;
        }

        int newCount = this.count;
        AtomicReferenceArray newTable = new AtomicReferenceArray(oldCapacity << 1);
        // Set directly rather than through setTable; 32 buckets give 24.
        this.threshold = newTable.length() * 3 / 4;
        int tableMask = newTable.length() - 1;

        int index;
        ReferenceEntry entry = null;
        ReferenceEntry entryNext = null;

        for (index = 0; index < oldCapacity; index++) {
            entry = (ReferenceEntry) oldTable.get(index);
            if (entry != null) {
                entryNext = entry.getNext();
                int headIndex = entry.getHash() & tableMask;
                if (entryNext == null) {
                    newTable.set(headIndex, entry);
                } else {
                    // The tail run that maps to the same bucket is reused as is.
                    ReferenceEntry current;
                    ReferenceEntry lastEntry = entry;
                    int tailIndex;
                    // Finds lastEntry, the start of the tail in which every entry maps to one new
                    // bucket. With 16 to 32 buckets and entries in old bucket 3 going to 3, 19,
                    // 19, the tail starts at the second entry and goes to 19.
                    for (tailIndex = headIndex;
                         entryNext != null;
                         entryNext = entryNext.getNext()) {
                        int nextIndex = entryNext.getHash() & tableMask;
                        if (nextIndex != tailIndex) {
                            tailIndex = nextIndex;
                            lastEntry = entryNext;
                        }
                    }

                    // Stored unchanged; each new bucket receives entries from only one old bucket,
                    // so this slot is still empty here.
                    newTable.set(tailIndex, lastEntry);

                    // Entries before the tail are copied onto the head of their target bucket; a
                    // null copy drops the entry and lowers the count.
                    for (current = entry; current != lastEntry; current = current.getNext()) {
                        int targetIndex = current.getHash() & tableMask;
                        ReferenceEntry insertedEntryHead;
                        ReferenceEntry insertedEntry;
                        insertedEntryHead = (ReferenceEntry) newTable.get(targetIndex);
                        insertedEntry = map.entryFactory.copyEntry(getSelf(), current, insertedEntryHead);
                        if (insertedEntry == null) {
                            --newCount;
                        } else {
                            newTable.set(targetIndex, insertedEntry);
                        }
                    }
                }
            }
        }

        // The new array is published only after it is fully built.
        this.table = newTable;
        this.count = newCount;
    }


    /**
     * Removes key's entry under the lock and returns true only when its value is equivalent to
     * value under the value strength's equivalence. An entry whose value reads as null is removed
     * too, but false is returned; a live value that does not match leaves the entry in place.
     */
    final boolean remove(Object key, int hash, Object value) {
        this.lock();

        boolean removed;
        try {
            this.cleanUp();
            AtomicReferenceArray table = this.table;
            int index = hash & table.length() - 1;
            ReferenceEntry first = (ReferenceEntry)table.get(index);

            for(ReferenceEntry e = first; e != null; e = e.getNext()) {
                Object entryKey = e.getKey();
                if (e.getHash() != hash || entryKey == null || !this.map.keyEquivalence.isEquivalent(key, entryKey)) {
                    continue;
                }

                Object entryValue = e.getValue();
                boolean valueMatched;
                if (this.map.entryFactory.valueStrength().equivalence().isEquivalent(value, entryValue)) {
                    valueMatched = true;
                } else {
                    if (e.getValue() != null) {
                        return false;
                    }

                    valueMatched = false;
                }

                ++this.modCount;
                ReferenceEntry newFirst = this.removeRange(first, e);
                int newCount = this.count - 1;

                table.set(index, newFirst);
                this.count = newCount;
                return valueMatched;
            }

            removed = false;
        } finally {
            this.unlock();
        }

        return removed;
    }
}
