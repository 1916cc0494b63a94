package com.alvotia.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A cache of entries kept as one file each under the cache directory. An entry older than the
 * expiry time counts as absent and is deleted when read.
 */
public abstract class DiskCache<K, V> {

    protected static final String TAG = Logger3.tagFor(DiskCache.class);

    private final File directory;
    private final long expiryMillis;

    protected DiskCache(File cacheDir, String version, String diskCacheName, long expiryMillis) {
        this.directory = new File(new File(cacheDir, HexEncoder.encode(diskCacheName)), HexEncoder.encode(version));
        this.expiryMillis = expiryMillis;
    }

    public abstract void writeEntry(K key, V value, OutputStream output);

    public abstract V readEntry(K key, InputStream input);

    private File fileFor(K key) {
        return new File(directory, HexEncoder.encode(String.valueOf(key)));
    }

    private boolean isExpired(File file) {
        return System.currentTimeMillis() - file.lastModified() > expiryMillis;
    }

    public synchronized boolean contains(K key) {
        File file = fileFor(key);
        return file.exists() && !isExpired(file);
    }

    public synchronized void put(K key, V value) throws IOException {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create cache directory " + directory);
        }
        OutputStream output = new FileOutputStream(fileFor(key));
        try {
            writeEntry(key, value, output);
        } finally {
            output.close();
        }
    }

    public synchronized V get(K key) throws IOException {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        if (isExpired(file)) {
            file.delete();
            return null;
        }
        InputStream input = new FileInputStream(file);
        try {
            return readEntry(key, input);
        } finally {
            input.close();
        }
    }

    public synchronized void remove(K key) {
        fileFor(key).delete();
    }

    public synchronized void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
