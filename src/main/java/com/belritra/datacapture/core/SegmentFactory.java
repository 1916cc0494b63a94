/*
 * Strategy that create picks for one key/value strength pair: it builds segments and entries,
 * copies an entry onto a new next link, swaps values and reports both strengths.
 */
package com.belritra.datacapture.core;

interface SegmentFactory {

    CacheSegment createSegment(ConcurrentReferenceMap map, int initialCapacity);

    ReferenceEntry newEntry(CacheSegment segment, Object key, int hash, ReferenceEntry next);

    ReferenceEntry copyEntry(CacheSegment segment, ReferenceEntry original, ReferenceEntry newNext);

    void replaceValue(CacheSegment segment, ReferenceEntry original, Object newValue);

    ReferenceStrength keyStrength();

    ReferenceStrength valueStrength();
}
