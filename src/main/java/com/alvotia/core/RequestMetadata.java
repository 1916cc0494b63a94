package com.alvotia.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers that go with an upload of events: which queue sent them and the app's state then.
 */
public final class RequestMetadata {
    private static final String QUEUE_HEADER = StringDecoder.decode(new byte[]{});
    private static final String APP_STATE_HEADER = StringDecoder.decode(new byte[]{});

    private RequestMetadata() {
    }

    public static Map<String, String> of(String queueName, String appState) {
        Map<String, String> headers = new HashMap<>();
        headers.put(QUEUE_HEADER, queueName);
        headers.put(APP_STATE_HEADER, appState);
        return headers;
    }
}
