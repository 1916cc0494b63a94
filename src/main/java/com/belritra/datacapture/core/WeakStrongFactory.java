package com.belritra.datacapture.core;

/**
 * Weak keys, strong values.
 */
final class WeakStrongFactory implements SegmentFactory {
    private static final WeakStrongFactory INSTANCE = new WeakStrongFactory();

    static WeakStrongFactory get() {
        return INSTANCE;
    }

    @Override
    public CacheSegment createSegment(ConcurrentReferenceMap map, int initialCapacity) {
        return new SoftValueEntry(map, initialCapacity);
    }

    @Override
    public ReferenceEntry newEntry(CacheSegment segment, Object key, int hash, ReferenceEntry next) {
        return new WeakCacheNode(((SoftValueEntry) segment).referenceQueue, key, hash, (WeakCacheNode) next);
    }

    @Override
    public ReferenceEntry copyEntry(CacheSegment segment, ReferenceEntry original, ReferenceEntry newNext) {
        // An entry whose key was collected is not copied.
        if (original.getKey() == null) {
            return null;
        }
        return ((WeakCacheNode) original).copyWith(((SoftValueEntry) segment).referenceQueue, (WeakCacheNode) newNext);
    }

    @Override
    public void replaceValue(CacheSegment segment, ReferenceEntry original, Object newValue) {
        ((WeakCacheNode) original).setValue(newValue);
    }

    @Override
    public ReferenceStrength keyStrength() {
        return ReferenceStrength.WEAK;
    }

    @Override
    public ReferenceStrength valueStrength() {
        return ReferenceStrength.STRONG;
    }
}
