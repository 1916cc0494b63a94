/*
 * Cache segment for a ConcurrentReferenceMap that owns one reference queue. runCleanup passes it
 * to drainValueReferenceQueue, not to the key drain.
 */
package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;

final class WeakValueEntry extends CacheSegment {

    WeakValueEntry(ConcurrentReferenceMap map, int mapParam) {
        super(map, mapParam);
    }

    final ReferenceQueue referenceQueue = new ReferenceQueue();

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
        this.drainValueReferenceQueue(this.referenceQueue);
    }

    @Override
    final CacheSegment getSelf() {
        return this;
    }

}
