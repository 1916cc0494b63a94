/*
 * Chain entry that keeps its key through the ReferenceNode base, which is built with the key
 * queue. It keeps its value through a WeakCacheReference that is registered on the value queue and
 * points back to this node.
 */
package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;

final class SoftValueNode extends ReferenceNode implements CacheNode {

    /**
     * Holds the map's UNSET reference until setValue first runs.
     */
    private volatile CacheReference valueReference =
        ConcurrentReferenceMap.UNSET;

    SoftValueNode(ReferenceQueue queue,
                              Object key,
                              int hash,
                              SoftValueNode next) {
        super(queue, key, hash, next);
    }

    @Override
    public final CacheReference getValueReference() {
        return valueReference;
    }

    /**
     * Creates the entry for a new chain position. The key comes from get() and the value reference
     * is copied to point at the new node, so draining the value queue finds the entry that is
     * actually in the table.
     */
    final SoftValueNode copy(ReferenceQueue keyReferenceQueue,
                                         ReferenceQueue valueReferenceQueue,
                                         SoftValueNode newNext) {
        SoftValueNode newEntry =
            new SoftValueNode(keyReferenceQueue, this.get(), hash, newNext);
        newEntry.valueReference = valueReference.copy(valueReferenceQueue, newEntry);
        return newEntry;
    }

    final void setValue(Object value,
                        ReferenceQueue valueReferenceQueue) {
        CacheReference oldValueReference = valueReference;
        valueReference =
            new WeakCacheReference(valueReferenceQueue, value, this);
        oldValueReference.clear();
    }

    @Override
    public final Object getValue() {
        return valueReference.get();
    }
}
