package com.belritra.datacapture.core;

import java.io.Serializable;

final class EqualsEquivalence extends Equivalence implements Serializable {
    static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

    @Override
    protected final int hashOf(Object obj) {
        return obj.hashCode();
    }

    @Override
    protected final boolean equalValues(Object a, Object b) {
        return a.equals(b);
    }
}
