/*
 * Weak reference to a cached value that also keeps its owning entry, letting code that polls the
 * queue find that entry.
 */
package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class WeakCacheReference extends WeakReference implements CacheReference {

    final ReferenceEntry value;

    WeakCacheReference(ReferenceQueue queue, Object referent, ReferenceEntry entry) {
        super(referent, queue);
        this.value = entry;
    }

    @Override
    public final ReferenceEntry getEntry() {
        return this.value;
    }

    @Override
    public final CacheReference copy(ReferenceQueue queue, CacheNode node) {
        // Copies the current referent, so an already collected value copies as null.
        return new WeakCacheReference(queue, this.get(), node);
    }
}
