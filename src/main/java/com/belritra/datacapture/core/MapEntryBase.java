/*
 * Base map entry whose toString prints the entry as key=value.
 */
package com.belritra.datacapture.core;

import java.util.Map;

abstract class MapEntryBase implements Map.Entry {
    @Override
    public final String toString() {
        // Both casts require the runtime class to be a WriteThroughEntry; any other subclass
        // throws ClassCastException here.
        return ((WriteThroughEntry) this).key + "=" + ((WriteThroughEntry) this).value;
    }
}
