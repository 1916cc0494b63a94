/*
 * Hands out one shared AtomicInteger, built by CounterSupplier on the first getCounter call and
 * reused afterwards.
 */
package com.belritra.datacapture.core;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SharedCounterHolder {

    private static final kotlin.Lazy COUNTER = kotlin.LazyKt.lazy(CounterSupplier.SUPPLIER);

    public static final AtomicInteger getCounter() {
        Object invoke = COUNTER.getValue();
        return (AtomicInteger) invoke;
    }
}
