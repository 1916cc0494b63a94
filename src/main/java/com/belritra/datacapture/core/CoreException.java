/*
 * Abstract checked exception wrapping a cause; the public constructor ignores its int argument.
 */
package com.belritra.datacapture.core;

public abstract class CoreException extends Exception {

    public CoreException(Throwable cause, int marker) {
        this(cause);
    }

    private CoreException(Throwable cause) {
        super(cause);
    }

}
