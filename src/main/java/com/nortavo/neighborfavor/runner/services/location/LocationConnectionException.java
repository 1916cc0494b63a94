/*
 * Checked exception for location connection failures, with or without an underlying cause.
 */
package com.nortavo.neighborfavor.runner.services.location;

public class LocationConnectionException extends Exception {
    public LocationConnectionException(String message) {
        super(message);
    }

    public LocationConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
