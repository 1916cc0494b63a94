/*
 * Exposes one core components object, built by the factory on the first getRegistry call through
 * Kotlin's lazy and reused afterwards.
 */
package com.belritra.datacapture.core;

public abstract class CoreRegistry {

    public static final int NO_FLAGS = 0;

    private static final kotlin.Lazy registry = kotlin.LazyKt.lazy(CoreComponentsFactory.INSTANCE);

    public static Components.CoreComponents getRegistry() {
        return (Components.CoreComponents) registry.getValue();
    }

}
