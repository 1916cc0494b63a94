package com.alvotia.core;

/**
 * Identifier and user store of the SDK.
 */
public interface DataStore {
}
