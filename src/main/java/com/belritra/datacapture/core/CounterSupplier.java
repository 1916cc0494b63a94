package com.belritra.datacapture.core;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

/**
 * Makes the shared counter, starting at 0.
 */
final class CounterSupplier implements Function0<AtomicInteger> {
    static final CounterSupplier SUPPLIER = new CounterSupplier();

    private CounterSupplier() {
    }

    @Override
    public AtomicInteger invoke() {
        return new AtomicInteger();
    }
}
