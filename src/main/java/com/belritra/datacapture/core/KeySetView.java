/*
 * Live key-set view over a ConcurrentReferenceMap. It delegates each operation to the backing map,
 * so changes flow both ways and size, emptiness and membership always reflect the map.
 */
package com.belritra.datacapture.core;

import java.util.Iterator;

final class KeySetView extends AbstractSetView
{
    final ConcurrentReferenceMap map;

    KeySetView(ConcurrentReferenceMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.map);
    }

    @Override
    public final boolean remove(Object key) {
        boolean removed;
        // Returns true only when the map's remove returned a non-null previous value for the key.
        // A missing key gives false.
        if (this.map.remove(key) != null) {
            removed = true;
        } else {
            removed = false;
        }

        return removed;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
