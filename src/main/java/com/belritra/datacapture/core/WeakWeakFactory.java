package com.belritra.datacapture.core;

/**
 * Weak keys, weak values.
 */
final class WeakWeakFactory implements SegmentFactory {
    private static final WeakWeakFactory INSTANCE = new WeakWeakFactory();

    static WeakWeakFactory get() {
        return INSTANCE;
    }

    @Override
    public CacheSegment createSegment(ConcurrentReferenceMap map, int initialCapacity) {
        return new ReferenceSegment(map, initialCapacity);
    }

    @Override
    public ReferenceEntry newEntry(CacheSegment segment, Object key, int hash, ReferenceEntry next) {
        return new SoftValueNode(((ReferenceSegment) segment).keyRefQueue, key, hash, (SoftValueNode) next);
    }

    @Override
    public ReferenceEntry copyEntry(CacheSegment segment, ReferenceEntry original, ReferenceEntry newNext) {
        // An entry whose key or value was collected is not copied.
        if (original.getKey() == null || original.getValue() == null) {
            return null;
        }
        ReferenceSegment referenceSegment = (ReferenceSegment) segment;
        return ((SoftValueNode) original).copy(referenceSegment.keyRefQueue, referenceSegment.valueRefQueue, (SoftValueNode) newNext);
    }

    @Override
    public void replaceValue(CacheSegment segment, ReferenceEntry original, Object newValue) {
        ((SoftValueNode) original).setValue(newValue, ((ReferenceSegment) segment).valueRefQueue);
    }

    @Override
    public ReferenceStrength keyStrength() {
        return ReferenceStrength.WEAK;
    }

    @Override
    public ReferenceStrength valueStrength() {
        return ReferenceStrength.WEAK;
    }
}
