package com.alvotia.core;

/**
 * Session state store of the SDK.
 */
public interface StateStore {
}
