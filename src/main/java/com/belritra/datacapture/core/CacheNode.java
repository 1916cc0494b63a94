package com.belritra.datacapture.core;

/**
 * Entry whose value is held through a CacheReference.
 */
interface CacheNode extends ReferenceEntry {

    CacheReference getValueReference();
}
