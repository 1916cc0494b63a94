package com.alvotia.core;

public class CoreException extends Exception {
    public CoreException(Throwable cause) {
        super(cause);
    }
}
