package com.alvotia.core;

/**
 * A piece of work handed to the task dispatcher.
 */
public abstract class BaseTask implements Runnable {

    @Override
    public abstract void run();
}
