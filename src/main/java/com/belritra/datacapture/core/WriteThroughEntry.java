/*
 * Map entry holding a key and value that writes value changes back to its owning
 * ConcurrentReferenceMap.
 */
package com.belritra.datacapture.core;

import java.util.Map;

final class WriteThroughEntry extends MapEntryBase {

    final ConcurrentReferenceMap owner;

    final Object key;

    Object value;


    WriteThroughEntry(ConcurrentReferenceMap owner,
                      Object key,
                      Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    /**
     * Equal to any Map.Entry with equal key and value; equals and hashCode call methods on both
     * fields, so neither may be null.
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            if (this.key.equals(entry.getKey()) && this.value.equals(entry.getValue())) {
                result = true;
            }

            return result;
        } else {
            return false;
        }
    }

    /**
     * XOR of the key and value hashes, the form Map.Entry specifies for non-null fields.
     */
    @Override
    public int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    /**
     * Writes through owner.put first, then updates the local copy, and returns whatever put
     * reported as the previous value.
     */
    @Override
    public Object setValue(Object value) {
        Object previous = this.owner.put(this.key, value);
        this.value = value;
        return previous;
    }

}
