/*
 * Iterator over a ConcurrentReferenceMap whose next hands out the entry that BaseIterator
 * prepared, then advances to the following one.
 */
package com.belritra.datacapture.core;

import java.util.NoSuchElementException;

final class CacheEntryIterator extends BaseIterator {
    CacheEntryIterator(ConcurrentReferenceMap map) {
        super(map);
    }

    @Override
    public final Object next() {
        try {
            if (!this.hasNext()) {
                // The shared signal is caught just below and replaced by a new
                // NoSuchElementException, so callers see the standard exception once hasNext is
                // false.
                throw NoSuchElementSignal.INSTANCE;
            }
            // The entry is saved before advance replaces nextEntry.
            this.currentEntry = this.nextEntry;
            this.advance();
            return this.currentEntry;
        } catch (NoSuchElementSignal signal) {
            throw new NoSuchElementException();
        }
    }
}
