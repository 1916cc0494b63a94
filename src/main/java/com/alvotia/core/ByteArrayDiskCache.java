package com.alvotia.core;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteArrayDiskCache extends DiskCache<String, byte[]> {

    public ByteArrayDiskCache(File cacheDir, String version, String diskCacheName) {
        this(cacheDir, version, diskCacheName, 1000L * 3600 * 72);
    }

    public ByteArrayDiskCache(File cacheDir, String version, String diskCacheName, long cacheExpiryMillis) {
        super(cacheDir, version, diskCacheName, cacheExpiryMillis);
    }

    @Override
    public void writeEntry(String key, byte[] value, OutputStream output) {
        try {
            output.write(value);
        } catch (IOException e) {
            if (SdkInfo2.isTestMode()) {
                Log.w(TAG, "Writing the key '" + key + "' to the cache has failed", e);
            }
        }
    }

    @Override
    public byte[] readEntry(String key, InputStream value) {
        try {
            return StreamUtils.readAll(value);
        } catch (IOException e) {
            if (SdkInfo2.isTestMode()) {
                Log.w(TAG, "Reading the key '" + key + "' from the cache has failed", e);
            }
            return null;
        }
    }
}
