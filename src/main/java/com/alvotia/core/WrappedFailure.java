package com.alvotia.core;

/**
 * A failure caused by an unexpected error of a request or task, which it carries as its cause.
 */
public class WrappedFailure extends Failure {

    public WrappedFailure(Throwable cause) {
        super(describe(cause), cause);
    }
}
