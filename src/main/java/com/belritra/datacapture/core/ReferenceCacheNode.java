/*
 * Map entry whose value is held weakly, so getValue may return null once the value is collected.
 * copyWith rebuilds the node on another chain, registering the value's new reference with the
 * given queue.
 */
package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;

final class ReferenceCacheNode extends BaseEntry implements CacheNode {
    private volatile CacheReference value;

    ReferenceCacheNode(Object key, int hash, ReferenceCacheNode next) {
        super(key, hash, next);
        this.value = ConcurrentReferenceMap.UNSET;
    }

    final ReferenceCacheNode copyWith(ReferenceQueue queue, ReferenceCacheNode next) {
        ReferenceCacheNode copy = new ReferenceCacheNode(this.key, this.hash, next);
        copy.value = this.value.copy(queue, copy);
        return copy;
    }

    final void setValue(Object value, ReferenceQueue queue) {
        CacheReference previous = this.value;
        this.value = new WeakCacheReference(queue, value, this);
        // The old reference is cleared only after the new one is stored, so readers never see a
        // cleared reference in its place.
        previous.clear();
    }

    @Override
    public final Object getValue() {
        return this.value.get();
    }

    @Override
    public final CacheReference getValueReference() {
        return this.value;
    }
}
