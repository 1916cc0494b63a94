package com.alvotia.core;

/**
 * The event storage of one uploader: the store its events wait in and the handler of its failures.
 */
public class Session2 {

    private final EventStore2 store;
    private final Thread.UncaughtExceptionHandler exceptionHandler;

    private Session2(Builder builder) {
        this.store = builder.store;
        this.exceptionHandler = builder.exceptionHandler;
    }

    public EventStore2 getStore() {
        return store;
    }

    public Thread.UncaughtExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public static class Builder {
        private EventStore2 store;
        private Thread.UncaughtExceptionHandler exceptionHandler;

        public Builder setStore(EventStore2 store) {
            this.store = store;
            return this;
        }

        public Builder setExceptionHandler(Thread.UncaughtExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Session2 build() {
            return new Session2(this);
        }
    }
}
