package com.alvotia.core;

/**
 * A failed request or storage operation.
 */
public class Failure extends Exception {

    public Failure() {
    }

    public Failure(String message) {
        super(message);
    }

    public Failure(String message, Throwable cause) {
        super(message, cause);
    }

    public static String format(Throwable error) {
        if (error == null) {
            return null;
        }
        String message = error.getMessage();
        return message != null ? error.getClass().getSimpleName() + ": " + message
                : error.getClass().getSimpleName();
    }

    public static String describe(Throwable error) {
        return format(error);
    }
}
