package com.alvotia.core;

/**
 * The authentication step of a request: it holds the credentials the request is sent with, and it is
 * itself a request that renews them; its result goes back through {@link #deliver}.
 */
public abstract class Notifier<T> extends ResponseTask<T> {

    private HttpRequest request;

    /** The credentials the request is sent with, or null before any were obtained. */
    public abstract BaseAuth getAuth();

    /** Whether an unauthorized response is retried after renewing the credentials. */
    public abstract boolean shouldRetry();

    /** Takes the result of the renewal. */
    public abstract void deliver(T response);

    public void setRequest(HttpRequest request) {
        this.request = request;
    }

    public HttpRequest getRequest() {
        return request;
    }
}
