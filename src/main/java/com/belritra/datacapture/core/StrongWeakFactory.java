package com.belritra.datacapture.core;

/**
 * Strong keys, weak values.
 */
final class StrongWeakFactory implements SegmentFactory {
    private static final StrongWeakFactory INSTANCE = new StrongWeakFactory();

    static StrongWeakFactory get() {
        return INSTANCE;
    }

    @Override
    public CacheSegment createSegment(ConcurrentReferenceMap map, int initialCapacity) {
        return new WeakValueEntry(map, initialCapacity);
    }

    @Override
    public ReferenceEntry newEntry(CacheSegment segment, Object key, int hash, ReferenceEntry next) {
        return new ReferenceCacheNode(key, hash, (ReferenceCacheNode) next);
    }

    @Override
    public ReferenceEntry copyEntry(CacheSegment segment, ReferenceEntry original, ReferenceEntry newNext) {
        // An entry whose value was collected is not copied.
        if (original.getValue() == null) {
            return null;
        }
        return ((ReferenceCacheNode) original).copyWith(((WeakValueEntry) segment).referenceQueue, (ReferenceCacheNode) newNext);
    }

    @Override
    public void replaceValue(CacheSegment segment, ReferenceEntry original, Object newValue) {
        ((ReferenceCacheNode) original).setValue(newValue, ((WeakValueEntry) segment).referenceQueue);
    }

    @Override
    public ReferenceStrength keyStrength() {
        return ReferenceStrength.STRONG;
    }

    @Override
    public ReferenceStrength valueStrength() {
        return ReferenceStrength.WEAK;
    }
}
