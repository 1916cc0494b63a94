package com.alvotia.core;

import org.json.JSONObject;

/**
 * Turns the JSON body of a failed request into the Failure the request reports; the failure's
 * message is the body as the server sent it.
 */
public class RequestContext {

    public Failure fromJson(JSONObject errorJson) {
        return new Failure(errorJson.toString());
    }
}
