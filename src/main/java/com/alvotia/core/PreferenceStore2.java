package com.alvotia.core;

/**
 * Job-scheduling preference store of the SDK.
 */
public interface PreferenceStore2 {

    boolean contains(String key);

    void remove(String key);
}
