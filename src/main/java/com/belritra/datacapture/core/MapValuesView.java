/*
 * Values collection backed by a ConcurrentReferenceMap: clear, contains, isEmpty and size forward
 * to the map, and iteration uses a MapValueIterator over it, so changes to the map show through.
 */
package com.belritra.datacapture.core;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

final class MapValuesView extends AbstractCollection {

    final ConcurrentReferenceMap map;

    MapValuesView(ConcurrentReferenceMap map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsValue(o);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapValueIterator(this.map);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        // size() only presizes the list; the contents come from the iterator, so under concurrent
        // writes the array can be longer or shorter than that earlier size.
        ArrayList list = new ArrayList(this.size());
        CollectionUtils.addAll(list, this.iterator());
        return list.toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        ArrayList list = new ArrayList(this.size());
        CollectionUtils.addAll(list, this.iterator());
        // ArrayList applies the usual toArray(T[]) rule: the given array is filled if it is large
        // enough, otherwise a new array of its type is returned.
        return list.toArray(array);
    }
}
