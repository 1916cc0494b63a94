/*
 * Chain entry holding its value in a plain volatile field, with key, hash and next link coming
 * from BaseEntry.
 */
package com.belritra.datacapture.core;

final class StrongValueNode extends BaseEntry {

    private volatile Object value = null;

    StrongValueNode(Object key, int hash, StrongValueNode next) {
        super(key, hash, next);
    }

    /**
     * Carries key, hash and the current value over onto a new next link.
     */
    final StrongValueNode copy(StrongValueNode newNext) {
        StrongValueNode newEntry = new StrongValueNode(key, hash, newNext);
        newEntry.value = value;
        return newEntry;
    }

    final void setValue(Object newValue) {
        value = newValue;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
