package com.alvotia.core;

/**
 * A model could not be turned into JSON or read back from it.
 */
public class JsonConversionException extends JsonParseException {

    public JsonConversionException(String message) {
        super(message);
    }

    public JsonConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
