/*
 * Byte-array cache over a ByteArrayDiskCache in a directory, which turns read and write
 * IOExceptions into a null result or a dropped write. Failures are logged as warnings only in test
 * mode, so otherwise they pass silently.
 */
package com.alvotia.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Byte array cache backed by a {@link ByteArrayDiskCache} stored in the given directory.
 */
public class ByteCache {

    private static final String LOG_TAG = Logger3.tagFor(ByteCache.class);

    private final ByteArrayDiskCache store;

    /**
     * Uses the app's cache directory as the parent.
     */
    public ByteCache(final Context context, final String name) {
        this(context.getCacheDir(), name);
    }

    public boolean contains(final String key) {
        return store.contains(key);
    }

    public ByteCache(final File parent, final String name) {
        // Both strings handed to the store are built from name.
        store = new ByteArrayDiskCache(parent, "<" + name + " name=\"",
                "" + name + ">");
    }

    /**
     * A failed write is swallowed, so to the caller it looks the same as a successful one.
     */
    public void put(final String key, final byte[] value) {
        try {
            store.put(key, value);
        } catch (IOException ex) {
            if (SdkInfo2.isTestMode()) {
                Log.w(LOG_TAG, "Writing the key '" + key + "' from the cache has failed", ex);
            }
        }
    }

    /**
     * Returns null when the read throws an IOException.
     */
    public byte[] get(final String key) {
        byte[] result = null;
        try {
            result = store.get(key);
        } catch (IOException ex) {
            if (SdkInfo2.isTestMode()) {
                Log.w(LOG_TAG, "Reading the key '" + key + "' from the cache has failed", ex);
            }
        }
        return result;
    }

    public void remove(final String key) {
        store.remove(key);
    }

    /**
     * Only clear is synchronized; the other methods reach the store without taking this lock.
     */
    public synchronized void clear() {
        store.clear();
    }

}
