/*
 * Wraps one boolean as a Keyed value whose equality and hash depend only on that boolean, with
 * true hashing to 1 and false to 0; toString keeps Object's form.
 */
package com.alvotia.core;

public class Flag implements Keyed {

    private final boolean value;

    public Flag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Flag that = (Flag) o;

        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        return this.value ? 1 : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
