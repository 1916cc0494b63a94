/*
 * Keeps a process-wide registry mapping service names to Service2 instances, reached only through
 * static methods. Each static call obtains the lazily created singleton through getInstance, then
 * hands off to a synchronized instance method that reads or changes the map. reset drops the
 * singleton, so the next call starts with an empty registry.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class DependencyProvider {
    private static final String TAG = Logger3.tagFor(DependencyProvider.class);
    private static final AtomicReference<DependencyProvider> INSTANCE = new AtomicReference<>();
    private final HashMap<String, Service2> providers;

    private DependencyProvider() {
        providers = new HashMap<>();
    }

    /**
     * A missing name yields null. The cast to T is unchecked, so a service of another type shows
     * up as a ClassCastException at the caller's assignment, not here.
     */
    public static synchronized <T extends Service2> T get(String serviceName) {
        DependencyProvider provider = getInstance();
        return provider.lookup(serviceName);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T extends Service2> T lookup(String serviceName) {
        try {
            return (T) providers.get(serviceName);
        } catch (NullPointerException | ClassCastException e) {
            Logger3.errorWithCause(TAG, e.getMessage(), e);
            return null;
        }
    }

    private static DependencyProvider getInstance() {
        DependencyProvider instance = INSTANCE.get();
        if (null == instance) {
            // compareAndSet lets only one of several racing first callers install its instance,
            // and re-reading INSTANCE gives every caller that winner.
            INSTANCE.compareAndSet(null, new DependencyProvider());
            instance = INSTANCE.get();
        }
        return instance;
    }

    public static void register(String serviceName, Service2 provider) {
        DependencyProvider dependencyProvider = getInstance();
        dependencyProvider.put(serviceName, provider);
    }

    public static void unregister(String serviceName) {
        DependencyProvider dependencyProvider = getInstance();
        dependencyProvider.remove(serviceName);
    }

    public static void reset() {
        INSTANCE.set(null);
    }

    private synchronized void put(String serviceName, Service2 provider) {
        // The first registration for a name wins and later ones are only logged, so replacing a
        // service needs unregister first.
        if (!providers.containsKey(serviceName)) {
            providers.put(serviceName, provider);
        } else {
            Logger3.info(TAG, "DependencyProvider already contains a service for key " + serviceName);
        }
    }

    private synchronized void remove(String serviceName) {
        providers.remove(serviceName);
    }
}
