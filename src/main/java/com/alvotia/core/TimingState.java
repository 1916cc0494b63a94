package com.alvotia.core;

import java.util.concurrent.atomic.AtomicReference;

public class TimingState {
    public AtomicReference<Long> first = new AtomicReference<>(null);
    public AtomicReference<Long> second = new AtomicReference<>(null);
    private static final AtomicReference<TimingState> instance = new AtomicReference<>();

    private TimingState() {
    }

    public static TimingState getInstance() {
        TimingState value = instance.get();
        if (value == null) {
            instance.compareAndSet(null, new TimingState());
            value = instance.get();
        }
        return value;
    }

    public Long getFirst() {
        return first.get();
    }

    public void setFirst(Long value) {
        first.compareAndSet(null, value);
    }

    public Long getSecond() {
        return second.get();
    }

    public void setSecond(Long value) {
        second.compareAndSet(null, value);
    }
}
