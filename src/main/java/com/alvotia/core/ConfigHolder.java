package com.alvotia.core;

/**
 * Holds the SDK config and keeps it current.
 */
public interface ConfigHolder {

    void refresh();

    void register();
}
