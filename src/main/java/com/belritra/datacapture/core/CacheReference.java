package com.belritra.datacapture.core;

import java.lang.ref.ReferenceQueue;

/**
 * Holder of an entry's value: null once the value is gone. getEntry is the entry that owns it.
 */
interface CacheReference {

    Object get();

    ReferenceEntry getEntry();

    void clear();

    /** The same value, held for another entry and registered with the given queue. */
    CacheReference copy(ReferenceQueue queue, CacheNode entry);
}
