package com.alvotia.core;

import java.util.Map;

/**
 * Sends an encoded batch of events to an endpoint, with extra request headers; the listener gets the
 * parsed response or the failure.
 */
public interface EventTransport<T> {

    void send(TaggedBytes payload, ApiPath path, ResultListener<T> listener, Map<String, String> headers);
}
