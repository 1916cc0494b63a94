/*
 * Wraps one Android Bundle, created with room for 16 entries, behind a private constructor so
 * instances come only from create(). The put methods return the same builder so calls chain, and
 * the getters and size read straight from that one bundle.
 */
package com.nortavo.neighborfavor.runner.utils.commons.types;

import android.os.Bundle;

import java.util.Set;

public final class BundleBuilder {

    /**
     * Package-private, so classes in the same package can reach the wrapped bundle directly.
     */
    final Bundle mBundle;

    private BundleBuilder() {
        mBundle = new Bundle(16);
    }

    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    public boolean hasKey(String key) {
        return mBundle.containsKey(key);
    }

    public Object getValue(String key) {
        return mBundle.get(key);
    }

    /**
     * Bundle.getLong returns 0 when the key is absent or holds another type.
     */
    public long getLong(String key) {
        return mBundle.getLong(key);
    }

    public String getString(String key) {
        return mBundle.getString(key);
    }

    public Set<String> getKeys() {
        return mBundle.keySet();
    }

    public BundleBuilder putLong(String key, long value) {
        mBundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public int size() {
        return mBundle.size();
    }
}
