package com.alvotia.core;

/**
 * Takes an event and registers what it yields under its key in the given registry.
 */
public interface ResultCallback4 {

    void deliver(Keyed event, ProfileRegistry scope);
}
