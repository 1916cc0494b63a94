/*
 * A concurrent map split into lock-guarded segments, whose entries hold keys and values strongly
 * or weakly depending on the SegmentFactory that create picks from the builder. A key's hash is
 * mixed by hash. Its top bits choose a CacheSegment through segmentFor, and its low bits choose a
 * bucket in that segment's AtomicReferenceArray. Lookups walk bucket chains without locking and
 * only try the segment lock to clean up entries whose key or value has been collected. The remove
 * and replace paths lock the segment and call cleanUp before searching. The clear, remove and
 * replace paths bump the segment modCount so that containsValue and isEmpty can detect writes made
 * during their unlocked scans.
 */
package com.belritra.datacapture.core;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

final class ConcurrentReferenceMap extends AbstractMap implements ConcurrentMap, Serializable {

    static final NullReference UNSET = new NullReference();
    /**
     * Its length is always a power of two, so segmentMask can index it, and the constructor fills
     * every slot before the map is returned.
     */
    final transient CacheSegment[] segments;
    final transient int segmentMask;
    /**
     * The shift and mask together take the top bits of a mixed hash: with 4 segments the shift is
     * 30 and the mask 3, so hash >>> 30 & 3 gives 0 to 3.
     */
    final transient int segmentShift;
    /**
     * Fixes the key and value reference strengths for the whole map; it also creates the segments
     * and swaps entry values in replace.
     */
    final transient SegmentFactory entryFactory;
    /**
     * The constructor sets this to 4 without reading the builder.
     */
    final int concurrencyLevel;
    /**
     * Decides key equality and supplies the raw key hash for hash, get, containsKey, remove and
     * replace.
     */
    final Equivalence keyEquivalence;
    /**
     * The views are built on first request and then reused; as transient fields they are skipped
     * by default serialization, as are the segments, mask, shift and factory.
     */
    transient Set entrySetView;
    transient Set keySetView;
    transient Collection valuesView;

    /**
     * Builds 4 segments from a fixed initial capacity of 16: the loop doubles segmentCount through
     * 1, 2 and 4 while the shift counter reaches 2, giving segmentShift 30 and segmentMask 3; the
     * per-segment capacity is 16 / 4 = 4, which is then raised to a power of two (still 4) so that
     * each table can be indexed with length - 1 & hash.
     */
    private ConcurrentReferenceMap(MapBuilder builder, SegmentFactory entryFactory) {
        this.concurrencyLevel = Math.min(4, 65536);
        this.keyEquivalence = builder.getKeyEquivalence();
        this.entryFactory = entryFactory;
        int initialCapacity = Math.min(16, 1073741824);
        int segmentShift = 0;
        int segmentCount;
        for (segmentCount = 1; segmentCount < this.concurrencyLevel; ++segmentShift) {
            segmentCount <<= 1;
        }

        this.segmentShift = 32 - segmentShift;
        this.segmentMask = segmentCount - 1;
        this.segments = newSegmentArray(segmentCount);
        int segmentCapacity = initialCapacity / segmentCount;
        // Rounds up so that the segments together hold at least initialCapacity; for example 17
        // over 4 segments gives 4, then 5.
        if (segmentCount * segmentCapacity < initialCapacity) {
            ++segmentCapacity;
        }

        int segmentSize;
        // The empty body is intended: the loop only finds the smallest power of two not below
        // segmentCapacity, e.g. 5 becomes 8.
        for (segmentSize = 1; segmentSize < segmentCapacity; segmentSize <<= 1) {
        }

        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i] = this.newSegment(segmentSize);
        }
    }

    /**
     * A null strength counts as STRONG; each of the four STRONG/WEAK pairs gets its own factory,
     * and any other pair falls through to the AssertionError.
     */
    static ConcurrentReferenceMap create(MapBuilder builder) {
        ReferenceStrength keyStrength = builder.keyStrength;
        ReferenceStrength strong = ReferenceStrength.STRONG;
        if ((keyStrength != null ? keyStrength : strong) == strong) {
            ReferenceStrength valueStrength = builder.valueStrength;
            if ((valueStrength != null ? valueStrength : strong) == strong) {
                return new ConcurrentReferenceMap(builder, StrongStrongFactory.get());
            }
        }

        if ((keyStrength != null ? keyStrength : strong) == strong) {
            ReferenceStrength valueStrength = builder.valueStrength;
            if ((valueStrength != null ? valueStrength : strong) == ReferenceStrength.WEAK) {
                return new ConcurrentReferenceMap(builder, StrongWeakFactory.get());
            }
        }

        ReferenceStrength weak = ReferenceStrength.WEAK;
        if ((keyStrength != null ? keyStrength : strong) == weak) {
            ReferenceStrength valueStrength = builder.valueStrength;
            if ((valueStrength != null ? valueStrength : strong) == strong) {
                return new ConcurrentReferenceMap(builder, WeakStrongFactory.get());
            }
        }

        if ((keyStrength != null ? keyStrength : strong) == weak) {
            ReferenceStrength valueStrength = builder.valueStrength;
            if ((valueStrength != null ? valueStrength : strong) == weak) {
                return new ConcurrentReferenceMap(builder, WeakWeakFactory.get());
            }
        }

        throw new AssertionError();
    }

    static CacheSegment[] newSegmentArray(int ssize) {
        return new CacheSegment[ssize];
    }

    // Spreads the bits of the key's hash so that segment selection uses well-mixed high bits.
    final int hash(Object key) {
        // A null key starts from 0; otherwise the key equivalence gives the raw hash, so keys
        // equal under it always reach the same segment and bucket.
        int h = key == null ? 0 : this.keyEquivalence.hashOf(key);
        h += h << 15 ^ -12931;
        h ^= h >>> 10;
        h += h << 3;
        h ^= h >>> 6;
        h += (h << 2) + (h << 14);
        return h ^ h >>> 16;
    }

    /**
     * The segment comes from the factory, so its entries use the map's reference strengths.
     */
    final CacheSegment newSegment(int initialCapacity) {
        return this.entryFactory.createSegment(this, initialCapacity);
    }

    @Override
    public final void clear() {
        for (CacheSegment segment : this.segments) {
            // Empty segments are passed over without their lock, and each of the others is emptied
            // under its own lock in turn, so clear is not one atomic step across the map.
            if (segment.count != 0) {
                segment.lock();

                try {
                    AtomicReferenceArray table = segment.table;

                    for (int i = 0; i < table.length(); ++i) {
                        // Nulling every bucket drops all chains; readCount is then reset, modCount
                        // bumped and count zeroed so that readers and the modCount-based checks
                        // see an empty segment.
                        table.set(i, null);
                    }

                    segment.afterWrite();
                    segment.readCount.set(0);
                    ++segment.modCount;
                    segment.count = 0;
                } finally {
                    segment.unlock();
                }
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        boolean found = false;
        // A null key reports false without hashing.
        if (key == null) {
            return false;
        }
        int hash = this.hash(key);
        CacheSegment segment = this.segmentFor(hash);
        try {
            if (segment.count != 0) {
                ReferenceEntry entry;
                // The labeled block leaves entry set to the match when break lookup runs; reaching
                // the end of the block sets entry to null.
                lookup:
                {
                    if (segment.count != 0) {
                        AtomicReferenceArray table = segment.table;
                        for (entry = (ReferenceEntry) table.get(table.length() - 1 & hash); entry != null; entry = entry.getNext()) {
                            // The stored hash is checked first, so the equivalence runs only for
                            // entries whose hash matches exactly.
                            if (entry.getHash() == hash) {
                                Object entryKey = entry.getKey();
                                if (entryKey == null) {
                                    // The key was collected; clean up if the lock is free.
                                    if (segment.tryLock()) {
                                        try {
                                            segment.runCleanup();
                                        } finally {
                                            segment.unlock();
                                        }
                                    }
                                } else if (segment.map.keyEquivalence.isEquivalent(key, entryKey)) {
                                    break lookup;
                                }
                            }
                        }
                    }
                    entry = null;
                }
                // An entry whose value has been collected counts as absent.
                if (entry != null && entry.getValue() != null) {
                    found = true;
                }
            }
        } finally {
            // maybeCleanup runs on every exit, including a miss and an empty segment.
            segment.maybeCleanup();
        }
        return found;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Null never matches a stored value.
        if (value == null) {
            return false;
        } else {
            CacheSegment[] segs = this.segments;
            // Starting from -1 forces a second pass even when nothing changes: pass one sums the
            // modCounts to S, pass two sums S again and the loop stops; with ongoing writes it
            // gives up after three passes and returns false.
            long last = -1L;

            // Retries while concurrent modifications change the segments' mod counts.
            for (int i = 0; i < 3; ++i) {
                long sum = 0L;

                for (CacheSegment segment : segs) {
                    int count = segment.count;
                    AtomicReferenceArray table = segment.table;

                    for (int index = 0; index < table.length(); ++index) {
                        for (ReferenceEntry e = (ReferenceEntry) table.get(index); e != null; e = e.getNext()) {
                            // An entry whose key was collected is treated like one whose value was
                            // collected: it cannot match, and it triggers a cleanup if the lock is
                            // free.
                            Object valueReference = e.getKey() != null ? e.getValue() : null;
                            Object v;
                            if (valueReference == null) {
                                if (segment.tryLock()) {
                                    try {
                                        segment.runCleanup();
                                    } finally {
                                        segment.unlock();
                                    }
                                }
                                v = null;
                            } else {
                                v = valueReference;
                            }

                            // Values are compared with the equivalence of the factory's value
                            // strength, not with keyEquivalence.
                            if (v != null && this.entryFactory.valueStrength().equivalence().isEquivalent(value, v)) {
                                return true;
                            }
                        }
                    }

                    // The sum only compares one pass with the next and is not a count of entries.
                    sum += (long) segment.modCount;
                }

                if (sum == last) {
                    break;
                }

                last = sum;
            }

            return false;
        }
    }

    /**
     * The segment comes from the high bits, while the bucket inside it comes from the low bits of
     * the same hash.
     */
    final CacheSegment segmentFor(int hash) {
        return this.segments[hash >>> this.segmentShift & this.segmentMask];
    }

    @Override
    public final Set entrySet() {
        Set view = this.entrySetView;
        // The view is created on the first call and kept in the field; later calls return the same
        // object.
        if (view == null) {
            view = new EntrySetView(this);
            this.entrySetView = view;
        }
        return view;
    }

    /**
     * Returns null both for a missing key and for an entry whose value was collected; in the
     * second case it also tries to clean the segment without blocking.
     */
    @Override
    public final Object get(Object key) {
        Object value = null;
        if (key == null) {
            return null;
        }
        int hash = this.hash(key);
        CacheSegment segment = this.segmentFor(hash);
        try {
            ReferenceEntry entry;
            lookup:
            {
                if (segment.count != 0) {
                    AtomicReferenceArray table = segment.table;
                    for (entry = (ReferenceEntry) table.get(table.length() - 1 & hash); entry != null; entry = entry.getNext()) {
                        if (entry.getHash() == hash) {
                            Object entryKey = entry.getKey();
                            if (entryKey == null) {
                                if (segment.tryLock()) {
                                    try {
                                        segment.runCleanup();
                                    } finally {
                                        segment.unlock();
                                    }
                                }
                            } else if (segment.map.keyEquivalence.isEquivalent(key, entryKey)) {
                                break lookup;
                            }
                        }
                    }
                }
                entry = null;
            }
            if (entry == null) {
                return value;
            }
            value = entry.getValue();
            if (value == null && segment.tryLock()) {
                try {
                    segment.runCleanup();
                } finally {
                    segment.unlock();
                }
            }
        } finally {
            segment.maybeCleanup();
        }
        return value;
    }

    /**
     * The first pass fails fast on any non-empty segment and sums the modCounts; if the sum is 0,
     * no segment was ever changed. Otherwise a second pass subtracts the counts again, and a
     * nonzero remainder means a write happened in between. For example, modCounts 2, 0, 1, 0 give
     * 3 and then 0 (true), but a write raising the first one to 4 leaves -2 (false).
     */
    @Override
    public final boolean isEmpty() {
        CacheSegment[] segs = this.segments;
        long sum = 0L;

        int i;
        for (i = 0; i < segs.length; ++i) {
            if (segs[i].count != 0) {
                return false;
            }

            sum += (long) segs[i].modCount;
        }

        if (sum != 0L) {
            for (i = 0; i < segs.length; ++i) {
                if (segs[i].count != 0) {
                    return false;
                }

                sum -= (long) segs[i].modCount;
            }

            if (sum != 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Set keySet() {
        Set view = this.keySetView;
        if (view == null) {
            view = new KeySetView(this);
            this.keySetView = view;
        }
        return view;
    }

    /**
     * The false flag lets the segment overwrite an existing value, while putIfAbsent passes true;
     * a null key is not rejected here and reaches the segment with hash mixed from 0.
     */
    @Override
    public final Object put(Object key, Object value) {
        int hash = this.hash(key);
        return this.segmentFor(hash).put(key, hash, value, false);
    }

    /**
     * Each pair is put separately, so other threads can see a partly copied map, and the last of
     * any keys equal under keyEquivalence wins.
     */
    @Override
    public final void putAll(Map from) {
        for (Map.Entry entry : (Set<Map.Entry>) from.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        int hash = this.hash(key);
        return this.segmentFor(hash).put(key, hash, value, true);
    }

    /**
     * Under the lock, cleanUp runs before the search. A matching live key is unlinked whether or
     * not its value is still present, and the old value, possibly null, is returned.
     */
    @Override
    public final Object remove(Object key) {
        if (key == null) {
            return null;
        }
        int hash = this.hash(key);
        CacheSegment segment = this.segmentFor(hash);
        segment.lock();
        try {
            segment.cleanUp();
            AtomicReferenceArray table = segment.table;
            int index = table.length() - 1 & hash;
            ReferenceEntry first = (ReferenceEntry) table.get(index);
            for (ReferenceEntry entry = first; entry != null; entry = entry.getNext()) {
                Object entryKey = entry.getKey();
                // Entries whose key was collected never match, because entryKey must be non-null.
                if (entry.getHash() == hash && entryKey != null && segment.map.keyEquivalence.isEquivalent(key, entryKey)) {
                    Object value = entry.getValue();
                    if (value != null || entry.getValue() == null) {
                        segment.modCount++;
                        // removeRange yields the chain head without the matched entry; storing it
                        // in the bucket unlinks the entry, and count drops by one to match.
                        ReferenceEntry newFirst = segment.removeRange(first, entry);
                        int newCount = segment.count - 1;
                        table.set(index, newFirst);
                        segment.count = newCount;
                        return value;
                    }
                    return null;
                }
            }
            return null;
        } finally {
            segment.unlock();
        }
    }

    /**
     * Only changes an existing live mapping and never inserts. A missing key gives null, a
     * collected value removes the stale entry and gives null, and otherwise the factory swaps in
     * newValue and the previous value is returned.
     */
    @Override
    public final Object replace(Object key, Object newValue) {
        int hash = this.hash(key);
        CacheSegment segment = this.segmentFor(hash);
        segment.lock();
        try {
            segment.cleanUp();
            AtomicReferenceArray table = segment.table;
            int index = table.length() - 1 & hash;
            ReferenceEntry first = (ReferenceEntry) table.get(index);
            for (ReferenceEntry entry = first; entry != null; entry = entry.getNext()) {
                Object entryKey = entry.getKey();
                if (entry.getHash() == hash && entryKey != null && segment.map.keyEquivalence.isEquivalent(key, entryKey)) {
                    Object value = entry.getValue();
                    if (value == null) {
                        // The value was collected; drop the stale entry.
                        if (entry.getValue() == null) {
                            segment.modCount++;
                            ReferenceEntry newFirst = segment.removeRange(first, entry);
                            int newCount = segment.count - 1;
                            table.set(index, newFirst);
                            segment.count = newCount;
                        }
                        return null;
                    }
                    segment.modCount++;
                    segment.map.entryFactory.replaceValue(segment.getSelf(), entry, newValue);
                    return value;
                }
            }
            return null;
        } finally {
            segment.unlock();
        }
    }

    /**
     * Adds the segment counts without locking, so the result can lag behind concurrent writes. The
     * long sum is clamped to the int range, so a total above Integer.MAX_VALUE returns
     * Integer.MAX_VALUE.
     */
    @Override
    public final int size() {
        CacheSegment[] segs = this.segments;
        long sum = 0L;

        for (int i = 0; i < segs.length; ++i) {
            sum += (long) segs[i].count;
        }

        return sum > (long) Integer.MAX_VALUE ? Integer.MAX_VALUE : (sum < (long) Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) sum);
    }

    @Override
    public final Collection values() {
        Collection view = this.valuesView;
        if (view == null) {
            view = new MapValuesView(this);
            this.valuesView = view;
        }
        return view;
    }

    /**
     * A null key or value returns false at once; otherwise the segment's own remove decides.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        if (key != null && value != null) {
            int hash = this.hash(key);
            return this.segmentFor(hash).remove(key, hash, value);
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the live value matches oldValue. A null oldValue, a missing key or a
     * collected value gives false, and a collected value also removes the stale entry.
     */
    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        if (oldValue == null) {
            return false;
        } else {
            int hash = this.hash(key);
            CacheSegment segment = this.segmentFor(hash);
            segment.lock();
            try {
                segment.cleanUp();
                AtomicReferenceArray table = segment.table;
                int index = table.length() - 1 & hash;
                ReferenceEntry first = (ReferenceEntry) table.get(index);
                for (ReferenceEntry entry = first; entry != null; entry = entry.getNext()) {
                    Object entryKey = entry.getKey();
                    if (entry.getHash() == hash && entryKey != null && segment.map.keyEquivalence.isEquivalent(key, entryKey)) {
                        Object value = entry.getValue();
                        if (value == null) {
                            if (entry.getValue() == null) {
                                segment.modCount++;
                                ReferenceEntry newFirst = segment.removeRange(first, entry);
                                int newCount = segment.count - 1;
                                table.set(index, newFirst);
                                segment.count = newCount;
                            }
                            return false;
                        }
                        // oldValue is compared with the value-strength equivalence, as in
                        // containsValue.
                        if (segment.map.entryFactory.valueStrength().equivalence().isEquivalent(oldValue, value)) {
                            segment.modCount++;
                            segment.map.entryFactory.replaceValue(segment.getSelf(), entry, newValue);
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            } finally {
                segment.unlock();
            }
        }
    }
}
