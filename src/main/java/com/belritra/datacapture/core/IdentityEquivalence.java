/*
 * Equivalence by reference identity. Hashing uses System.identityHashCode. equalValues can return
 * false because isEquivalent has already returned true for the same reference before calling it.
 */
package com.belritra.datacapture.core;

import java.io.Serializable;

final class IdentityEquivalence extends Equivalence implements Serializable {
    static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

    @Override // com.belritra.datacapture.core.Equivalence
    protected final int hashOf(Object obj) {
        return System.identityHashCode(obj);
    }

    @Override // com.belritra.datacapture.core.Equivalence
    protected final boolean equalValues(Object a, Object b) {
        return false;
    }
}
