/*
 * Empty value reference: get and getEntry return null, clear does nothing, and copy always throws
 * ClassCastException. The class holds no state.
 */
package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;

final class NullReference implements CacheReference {

    @Override
    public final CacheReference copy(ReferenceQueue queue,
                                     CacheNode value) {
        throw new ClassCastException();
    }

    @Override
    public final Object get() { return null; }

    @Override
    public final ReferenceEntry getEntry() {
        return null;
    }

    @Override
    public final void clear() {

    }
}
