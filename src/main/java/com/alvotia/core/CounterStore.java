/*
 * Declares a named store for a long value: read, set, add, compare-and-set, reset, a maximum and a
 * nullable read.
 */
package com.alvotia.core;

public interface CounterStore {
    void reset();

    long getMaxValue();

    long getValue();

    long addValue(long value);

    boolean compareAndSet(long expect, long value);

    Long getOptionalValue();

    void setValue(long value);

    String getName();
}
