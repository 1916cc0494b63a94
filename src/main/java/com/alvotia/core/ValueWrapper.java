/*
 * Wraps a ConsentSet as an Event3 whose equality and hash code come from the wrapped set, so
 * wrappers of equal sets are equal; a null source makes equals and hashCode throw
 * NullPointerException.
 */
package com.alvotia.core;

public class ValueWrapper implements Event3 {
    private final ConsentSet source;

    public ValueWrapper(ConsentSet source) {
        this.source = source;
    }
    public ConsentSet getSource() {
        return source;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ValueWrapper event = (ValueWrapper) o;

        return source.equals(event.source);

    }

    public int hashCode() {
        return source.hashCode();
    }

    public String toString() {
        return super.toString();
    }
}
