package com.alvotia.core;

/**
 * Holds the data provider, job-scheduling preferences and key store of the SDK context.
 */
public interface Delegate {

    DataProvider getDataProvider();

    PreferenceStore2 getPreferenceStore();

    KeyStoreManager getKeyStoreManager();
}
