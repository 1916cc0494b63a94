package com.alvotia.core;

/**
 * Holder of one boolean with value-based equality and a hash of 1 or 0; the field is not final,
 * but no method here changes it after construction.
 */
public class MutableBooleanValue implements Keyed {

    private boolean value;

    public boolean getValue() {
        return this.value;
    }

    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // The getClass comparison means a subclass instance never equals this one, and a
            // BooleanValue holding the same flag is unequal too.
            if (object != null && this.getClass() == object.getClass()) {
                MutableBooleanValue booleanValue = (MutableBooleanValue) object;
                return this.value == booleanValue.value;
            } else {
                return false;
            }
        }
    }

    @Override public int hashCode() {
        return this.value ? 1 : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public MutableBooleanValue(boolean value) {
        this.value = value;
    }
}
