package com.alvotia.core;

/**
 * Paths of the system files that the layer reads.
 */
public final class FilePaths {
    public static final String FILE_PATH = StringDecoder.decode(new byte[]{});

    private FilePaths() {
    }
}
