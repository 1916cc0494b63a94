/*
 * Abstract rule for comparing and hashing values, with a null-safe identity check placed in front
 * of the subclass comparison.
 */
package com.belritra.datacapture.core;

abstract class Equivalence {
    protected Equivalence() {
    }

    /**
     * Two nulls are equivalent and a null never matches a non-null. Identical references return
     * true early, so equalValues only ever sees two distinct non-null objects.
     */
    public final boolean isEquivalent(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a == b) {
            return true;
        }
        return equalValues(a, b);
    }

    protected abstract boolean equalValues(Object obj, Object obj2);

    protected abstract int hashOf(Object obj);
}
