/*
 * Cache segment for a ConcurrentReferenceMap that owns one reference queue. runCleanup passes that
 * queue to drainKeyReferenceQueue, while afterWrite just empties it.
 */
package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;

final class SoftValueEntry extends CacheSegment {

    final ReferenceQueue referenceQueue = new ReferenceQueue();

    SoftValueEntry(ConcurrentReferenceMap map, int initialCapacity) {
        super(map, initialCapacity);
    }

    // Discards everything pending in the reference queue.
    @Override
    final void afterWrite() {
        ReferenceQueue queue = this.referenceQueue;
        // Polls until null, discarding pending references without processing them.
        while (queue.poll() != null) {
        }
    }

    @Override
    final void runCleanup() {
        this.drainKeyReferenceQueue(this.referenceQueue);
    }

    @Override
    final CacheSegment getSelf() {
        return this;
    }
}
