/*
 * Segment variant with no reference queues; it only supplies getSelf.
 */
package com.belritra.datacapture.core;

final class StrongSegment extends CacheSegment {

    StrongSegment(ConcurrentReferenceMap map, int initialCapacity) {
        super(map, initialCapacity);
    }

    @Override
    final CacheSegment getSelf() {
        return this;
    }
}
