package com.belritra.datacapture.core;

import java.util.Collection;
import java.util.Iterator;

final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Adds every remaining element of the iterator; true if the collection changed. */
    static boolean addAll(Collection collection, Iterator iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= collection.add(iterator.next());
        }
        return changed;
    }
}
