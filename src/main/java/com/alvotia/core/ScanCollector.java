package com.alvotia.core;

/**
 * The scan collector's name in the config. The value stays opaque.
 */
public final class ScanCollector {

    public static final String configKey = StringDecoder.decode(new byte[]{13});

    private ScanCollector() {
    }
}
