/*
 * An immutable value pairing a long id with a Payload; two IdKeys are equal only when both id and
 * key match, and a null key matches only another null key.
 */
package com.alvotia.core;

public class IdKey implements Keyed {

    private final long id;
    private final Payload key;

    public IdKey(long id, Payload key) {
        this.id = id;
        this.key = key;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IdKey idKey = (IdKey) o;

        if (id != idKey.id) return false;
        return key != null ? key.equals(idKey.key) : idKey.key == null;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of id into the low ones, then mixes in the key's hash, using 0
        // for a null key.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

    public Payload getKey() {
        return key;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
