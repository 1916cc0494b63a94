package com.belritra.datacapture.core;

/**
 * Strong keys, strong values.
 */
final class StrongStrongFactory implements SegmentFactory {
    private static final StrongStrongFactory INSTANCE = new StrongStrongFactory();

    static StrongStrongFactory get() {
        return INSTANCE;
    }

    @Override
    public CacheSegment createSegment(ConcurrentReferenceMap map, int initialCapacity) {
        return new StrongSegment(map, initialCapacity);
    }

    @Override
    public ReferenceEntry newEntry(CacheSegment segment, Object key, int hash, ReferenceEntry next) {
        return new StrongValueNode(key, hash, (StrongValueNode) next);
    }

    @Override
    public ReferenceEntry copyEntry(CacheSegment segment, ReferenceEntry original, ReferenceEntry newNext) {
        return ((StrongValueNode) original).copy((StrongValueNode) newNext);
    }

    @Override
    public void replaceValue(CacheSegment segment, ReferenceEntry original, Object newValue) {
        ((StrongValueNode) original).setValue(newValue);
    }

    @Override
    public ReferenceStrength keyStrength() {
        return ReferenceStrength.STRONG;
    }

    @Override
    public ReferenceStrength valueStrength() {
        return ReferenceStrength.STRONG;
    }
}
