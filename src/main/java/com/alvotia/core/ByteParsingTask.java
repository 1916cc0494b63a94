/*
 * Requires subclasses to supply both the HTTP request to send and the conversion of raw response
 * bytes into a T.
 */
package com.alvotia.core;

public abstract class ByteParsingTask<T> extends ResponseTask<T> {

    @Override
    public abstract HttpRequest buildRequest() throws Throwable;

    @Override
    public abstract T parseResponse(byte[] responseBytes) throws Throwable;

    public ByteParsingTask() {
    }

    public ByteParsingTask(RequestContext context) {
        super(context);
    }
}
