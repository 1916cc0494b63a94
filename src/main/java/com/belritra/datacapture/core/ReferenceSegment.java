/*
 * Segment variant that owns one reference queue for keys and one for values. runCleanup drains
 * both through the inherited drain methods, while afterWrite, called from clear, only empties the
 * key queue.
 */
package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;

final class ReferenceSegment extends CacheSegment {

    final ReferenceQueue keyRefQueue;
    final ReferenceQueue valueRefQueue;

    ReferenceSegment(ConcurrentReferenceMap map, int initialCapacity) {
        super(map, initialCapacity);
        this.keyRefQueue = new ReferenceQueue();
        this.valueRefQueue = new ReferenceQueue();
    }

    @Override
    final void afterWrite() {
        ReferenceQueue refQueue = this.keyRefQueue;
        // Polls until the queue is empty and drops each reference without processing it.
        while (refQueue.poll() != null) {
        }
    }

    @Override
    final void runCleanup() {
        drainKeyReferenceQueue(this.keyRefQueue);
        drainValueReferenceQueue(this.valueRefQueue);
    }

    @Override
    final CacheSegment getSelf() {
        return this;
    }
}
