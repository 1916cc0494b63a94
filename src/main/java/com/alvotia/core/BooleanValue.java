/*
 * Immutable holder of one boolean with value-based equality: two instances are equal only when
 * they are of the exact same class and hold the same flag.
 */
package com.alvotia.core;

public class BooleanValue implements Keyed {

    private final boolean value;

    public boolean getValue() {
        return this.value;
    }

    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                BooleanValue obj = (BooleanValue) object;
                return this.value == obj.value;
            } else {
                return false;
            }
        }
    }

    @Override public int hashCode() {
        // Maps true to 1 and false to 0, so equal instances always share a hash, as equals
        // requires.
        return this.value ? 1 : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public BooleanValue(boolean value) {
        this.value = value;
    }

}
