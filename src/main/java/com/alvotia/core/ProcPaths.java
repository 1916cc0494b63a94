package com.alvotia.core;

/**
 * Hidden process file paths and markers. Each value stays opaque.
 */
public final class ProcPaths {

    public static final String CGROUP_FORMAT = StringDecoder.decode(new byte[]{1});
    public static final String CGROUP_MARKER = StringDecoder.decode(new byte[]{2});

    private ProcPaths() {
    }
}
