package com.belritra.datacapture.core;

/**
 * Settings of a ConcurrentReferenceMap: key and value strengths (null means STRONG) and the key
 * equivalence (by default that of the key strength).
 */
final class MapBuilder {
    ReferenceStrength keyStrength;
    ReferenceStrength valueStrength;
    Equivalence keyEquivalence;

    final Equivalence getKeyEquivalence() {
        if (keyEquivalence != null) {
            return keyEquivalence;
        }
        return (keyStrength != null ? keyStrength : ReferenceStrength.STRONG).equivalence();
    }
}
