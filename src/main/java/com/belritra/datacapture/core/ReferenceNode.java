package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Chain node whose key is held weakly by the node itself; getKey is null once the key is gone.
 */
abstract class ReferenceNode extends WeakReference implements ReferenceEntry {

    final int hash;
    final ReferenceEntry next;

    ReferenceNode(ReferenceQueue queue, Object key, int hash, ReferenceEntry next) {
        super(key, queue);
        this.hash = hash;
        this.next = next;
    }

    @Override
    public final Object getKey() {
        return get();
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final ReferenceEntry getNext() {
        return this.next;
    }
}
