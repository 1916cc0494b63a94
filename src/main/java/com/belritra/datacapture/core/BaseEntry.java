/*
 * Immutable chain link for a hashed entry: key, precomputed hash and next are fixed when it is
 * built. Subclasses must supply the value.
 */
package com.belritra.datacapture.core;

abstract class BaseEntry implements ReferenceEntry {

    final Object key;
    final int hash;
    final ReferenceEntry next;

    BaseEntry(Object key, int hash, ReferenceEntry next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    @Override
    public final ReferenceEntry getNext() {
        return this.next;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
