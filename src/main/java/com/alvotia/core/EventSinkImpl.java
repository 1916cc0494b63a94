package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The layer's event sink: handlers subscribe to an event class and get each event of that class (or a
 * subclass) on the sink's background thread; named flows are background threads of their own that
 * scheduled work runs on.
 */
public class EventSinkImpl implements EventSink {
    private static final String DEFAULT_FLOW = "EventSink";

    private final Map<Class<? extends Keyed>, List<Subscription>> handlers = new HashMap<>();
    private final Map<String, BackgroundWorker> flows = new HashMap<>();
    private final List<Module> modules = new CopyOnWriteArrayList<>();

    @Override
    public synchronized void addHandler(Class<? extends Keyed> cls, Subscription subscription) {
        List<Subscription> list = handlers.get(cls);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            handlers.put(cls, list);
        }
        list.add(subscription);
    }

    @Override
    public synchronized void removeHandler(Class<? extends Keyed> cls, Subscription subscription) {
        List<Subscription> list = handlers.get(cls);
        if (list != null) {
            list.remove(subscription);
        }
    }

    @Override
    public void add(Keyed event) {
        if (event == null) {
            return;
        }
        addAll(event, subscriptionsFor(event.getClass()));
    }

    @Override
    public void addAll(final Keyed event, Collection<? extends Subscription> subscriptions) {
        for (final Subscription subscription : subscriptions) {
            getFlow(subscription.getName()).post(new Runnable() {
                @Override
                public void run() {
                    subscription.deliver(event);
                }
            });
        }
    }

    @Override
    public void addAllTo(final ErrorType errorType, Collection<? extends Subscription> subscriptions) {
        for (final Subscription subscription : subscriptions) {
            getFlow(subscription.getName()).post(new Runnable() {
                @Override
                public void run() {
                    subscription.deliver(errorType);
                }
            });
        }
    }

    @Override
    public void schedule(String name, Delay delay, Runnable runnable) {
        getFlow(name).post(runnable);
    }

    @Override
    public synchronized BackgroundWorker getFlow(String name) {
        String key = name != null ? name : DEFAULT_FLOW;
        BackgroundWorker worker = flows.get(key);
        if (worker == null) {
            worker = new BackgroundWorker(key, ExecutorProvider.exceptionHandler);
            worker.start();
            flows.put(key, worker);
        }
        return worker;
    }

    @Override
    public synchronized void remove(String name) {
        BackgroundWorker worker = flows.remove(name);
        if (worker != null) {
            worker.stop();
        }
    }

    @Override
    public void register(Module module) {
        modules.add(module);
    }

    @Override
    public void start() {
        getFlow(DEFAULT_FLOW);
    }

    @Override
    public synchronized void clear() {
        handlers.clear();
    }

    private synchronized List<Subscription> subscriptionsFor(Class<?> eventClass) {
        List<Subscription> result = new ArrayList<>();
        for (Map.Entry<Class<? extends Keyed>, List<Subscription>> entry : handlers.entrySet()) {
            if (entry.getKey().isAssignableFrom(eventClass)) {
                result.addAll(entry.getValue());
            }
        }
        return result;
    }
}
