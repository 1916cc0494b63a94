/*
 * Keyed wrapper around a RunStats whose equality and hash come entirely from the wrapped value.
 */
package com.alvotia.core;

public class SignalWrapper implements Keyed {

    private RunStats wrapped;

    public SignalWrapper(final RunStats wrapped) {
        this.wrapped = wrapped;
    }

    public RunStats getWrapped() {
        return wrapped;
    }

    /**
     * Equal only to an object of exactly this class that wraps an equal RunStats; two null wrapped
     * values count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SignalWrapper that = (SignalWrapper) o;

        return wrapped != null ? wrapped.equals(that.wrapped) : that.wrapped == null;
    }

    @Override
    public int hashCode() {
        return wrapped != null ? wrapped.hashCode() : 0;
    }

    /**
     * Returns Object's default text, not a description of the wrapped value.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
