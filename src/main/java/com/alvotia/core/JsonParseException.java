package com.alvotia.core;

/**
 * Thrown when a stored or received JSON form cannot be read back into its model.
 */
public class JsonParseException extends Exception {

    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
