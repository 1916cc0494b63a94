package com.alvotia.core;

/**
 * The device's wall clock as the layer's time source: its value is the current time in milliseconds.
 * It is only read; nothing sets, adds to or resets it.
 */
public class WallClock implements CounterStore {

    @Override
    public long getValue() {
        return System.currentTimeMillis();
    }

    @Override
    public long getMaxValue() {
        return System.currentTimeMillis();
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long addValue(long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean compareAndSet(long expect, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Long getOptionalValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValue(long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        throw new UnsupportedOperationException();
    }
}
