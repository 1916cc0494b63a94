package com.alvotia.core;

/**
 * An HTTP request of the SDK.
 */
public class HttpRequest {
}
