package com.belritra.datacapture.core;

import java.util.NoSuchElementException;

final class MapValueIterator extends BaseIterator {
    MapValueIterator(ConcurrentReferenceMap map) {
        super(map);
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.currentEntry = this.nextEntry;
        this.advance();
        return this.currentEntry.getValue();
    }
}
