package com.alvotia.core;

/**
 * Work handed to the task dispatcher that computes a value.
 */
public abstract class ResultTask<T> {

    public abstract T compute() throws Failure;
}
