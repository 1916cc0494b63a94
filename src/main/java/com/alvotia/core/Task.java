package com.alvotia.core;

/**
 * A unit of work run by the SDK.
 */
public interface Task {

    void execute();
}
