/*
 * Declares an event dispatcher: handlers are added and removed per Keyed class, items are added
 * with their subscriptions, runnables are scheduled by name with a Delay, and modules are
 * registered before start.
 */
package com.alvotia.core;

import java.util.Collection;

public interface EventSink {

    void removeHandler(Class<? extends Keyed> cls, Subscription subscription);

    /**
     * The string names the scheduled task; remove and getFlow also take a string.
     */
    void schedule(String str, Delay delay, Runnable runnable);

    void add(Keyed o);

    void addHandler(Class<? extends Keyed> cls, Subscription subscription);

    void addAll(Keyed o, Collection<? extends Subscription> collection);

    void addAllTo(ErrorType errorType, Collection<? extends Subscription> collection);

    void remove(String str);

    BackgroundWorker getFlow(String str);

    void register(Module module);

    void start();

    void clear();

}
