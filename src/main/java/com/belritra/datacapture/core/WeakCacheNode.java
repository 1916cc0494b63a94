/*
 * Cache node that hands its queue and key to ReferenceNode and keeps its value in a plain volatile
 * field, so the value is held strongly.
 */
package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;

final class WeakCacheNode extends ReferenceNode {
    private volatile Object value;

    WeakCacheNode(ReferenceQueue queue, Object key, int hash, WeakCacheNode next) {
        super(queue, key, hash, next);
        this.value = null;
    }

    final WeakCacheNode copyWith(ReferenceQueue queue, WeakCacheNode next) {
        // The key is read back with get() and handed to a new node on the given queue. If the key
        // has already been cleared, the copy is built with null; the value reference is shared,
        // not duplicated.
        WeakCacheNode copy = new WeakCacheNode(queue, this.get(), this.hash, next);
        copy.value = this.value;
        return copy;
    }

    final void setValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
