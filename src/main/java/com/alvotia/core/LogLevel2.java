package com.alvotia.core;

/**
 * The level that the layer's components report errors with; it also names the queue their work runs on.
 */
public enum LogLevel2 implements Module, Delay {
    DEFAULT,
    WARNING,
    ERROR;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void prepare() {
    }
}
