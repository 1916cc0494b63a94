package com.belritra.datacapture.core;

/**
 * How the map holds a key or a value. Strong ones compare with equals, weak ones by identity.
 */
enum ReferenceStrength {
    STRONG {
        @Override
        Equivalence equivalence() {
            return EqualsEquivalence.INSTANCE;
        }
    },
    WEAK {
        @Override
        Equivalence equivalence() {
            return IdentityEquivalence.INSTANCE;
        }
    };

    abstract Equivalence equivalence();
}
