package com.alvotia.core;

/**
 * Cache of the last locations seen by the SDK.
 */
public interface LocationCache {
}
