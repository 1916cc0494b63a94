package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class StatsKeys {

    public static final String RANK_KEY = StringDecoder.decode(new byte[]{1});
    public static final String LABEL_KEY = StringDecoder.decode(new byte[]{2});
    public static final String HISTOGRAM_KEY = StringDecoder.decode(new byte[]{3});

    private StatsKeys() {
    }
}
