/*
 * A live entry-set view over a ConcurrentReferenceMap. Clear, isEmpty and size forward straight to
 * the map, and iteration uses a cache entry iterator over it. Contains and remove look an entry up
 * by its key, so removing through this view changes the map itself.
 */
package com.belritra.datacapture.core;

import java.util.Iterator;
import java.util.Map;

final class EntrySetView extends AbstractSetView
{
    final ConcurrentReferenceMap map;

    EntrySetView(ConcurrentReferenceMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        if (key == null) {
            return false;
        }
        Object value = this.map.get(key);
        // Values are compared with the equivalence of the map's value strength rather than with
        // equals. A null key or a missing mapping counts as absent.
        return value != null
                && this.map.entryFactory.valueStrength().equivalence().isEquivalent(entry.getValue(), value);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CacheEntryIterator(this.map);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        return key != null && this.map.remove(key, entry.getValue());
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
