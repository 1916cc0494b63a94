package com.alvotia.core;

/**
 * An error raised on one of the layer's threads, posted on the event sink for the error reporter.
 */
public class ErrorEvent implements Keyed {

    private final Thread thread;
    private final Throwable error;
    private final Module module;

    public ErrorEvent(Thread thread, Throwable error, Module module) {
        this.thread = thread;
        this.error = error;
        this.module = module;
    }

    public Thread getThread() {
        return thread;
    }

    public Throwable getError() {
        return error;
    }

    public Module getModule() {
        return module;
    }

    /** Whether the error is sent on as an event, which only an enabled module's errors are. */
    public boolean isUploadable() {
        return module != null && module.isEnabled();
    }
}
