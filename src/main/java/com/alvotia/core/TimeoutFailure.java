package com.alvotia.core;

/**
 * A request that timed out, while connecting or while waiting for its response.
 */
public class TimeoutFailure extends UrlException {

    public TimeoutFailure(String message) {
        super(message);
    }

    public TimeoutFailure(String message, String url, Throwable cause) {
        super(message, url, cause);
    }
}
