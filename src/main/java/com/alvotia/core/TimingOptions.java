/*
 * Mutable bag of settings: a start delay, an end delay, a timeout, an error callback and an
 * enabled flag. They start at zero, null or false until a setter changes them.
 */
package com.alvotia.core;

public class TimingOptions {

    private long startDelay = 0;
    private long endDelay = 0;
    private long timeout = 0;
    private ErrorCallback callback = null;
    private boolean enabled = false;

    public long getEndDelay() {
        return endDelay;
    }

    public ErrorCallback getCallback() {
        return callback;
    }

    public long getStartDelay() {
        return startDelay;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEndDelay(long l) {
        this.endDelay = l;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setTimeout(long l) {
        this.timeout = l;
    }

    public void setCallback(ErrorCallback callback) {
        this.callback = callback;
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    /**
     * Callback receiving a Throwable; this class only stores it and never invokes it.
     */
    public interface ErrorCallback {

        void onError(Throwable t);
    }
}
