/*
 * Wraps one optional string, and equality and hashing depend only on it, so two instances whose
 * values are both null are equal and both hash to 0.
 */
package com.alvotia.core;

public class IdentifierValue implements Keyed {
    private String value;

    /**
     * Leaves the value null; the value can only be set through the one-argument constructor.
     */
    public IdentifierValue() {
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IdentifierValue that = (IdentifierValue) o;
        String str = this.value;
        if (str != null) {
            return str.equals(that.value);
        }
        if (that.value != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.value;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Returns Object's default text, the class name and identity hash, not the wrapped value.
        return super.toString();
    }

    public IdentifierValue(String value) {
        this.value = value;
    }
}
