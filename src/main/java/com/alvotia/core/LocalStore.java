package com.alvotia.core;

/**
 * Local store of the SDK.
 */
public interface LocalStore {
}
