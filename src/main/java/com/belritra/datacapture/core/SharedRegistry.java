/*
 * Static holder: getEntry returns a RegistryEntry built by RegistryEntryFactory through Kotlin's
 * lazy on first use, while getStore returns one DataStore built at class load from the default
 * providers.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.sdk.data.DataStore;

public final class SharedRegistry {

    public static final RegistryEntry getEntry() {
        return (RegistryEntry) entry.getValue();
    }

    public static DataStore getStore() {
        return store;
    }

    private static final kotlin.Lazy entry = kotlin.LazyKt.lazy(RegistryEntryFactory.INSTANCE);
    private static final DataStore store;

    static {
        store = new DataStore(DefaultKeyProvider.INSTANCE, DefaultValueProvider.INSTANCE);
    }
}
