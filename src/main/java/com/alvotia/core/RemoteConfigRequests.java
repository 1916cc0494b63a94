package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class RemoteConfigRequests {

    public static final String REMOTE_CONFIG_REQUEST_TAG = "[Remote Config Request]";
    private static final int RETRY_COUNT = 5;
    public static final String REMOTE_CONFIG_RETRY_TAG = "[Remote Config Retry Request]";
    private static final long MAX_CONFIG_AGE = TimeUnit.DAYS.toMillis(7);
    private static final long MIN_CONFIG_AGE = TimeUnit.HOURS.toMillis(1);
    private static final long MAX_FETCH_PERIOD = TimeUnit.DAYS.toMillis(7);
    private static final long MIN_RETRY_DELAY = TimeUnit.MINUTES.toMillis(15);
    public static final long FETCH_INTERVAL = TimeUnit.DAYS.toMillis(1);
    public static final long DEFAULT_RETRY_DELAY = TimeUnit.HOURS.toMillis(2);
    private static final long SLOW_RETRY_DELAY = TimeUnit.HOURS.toMillis(4);
    public static String JOB_NAME = "RemoteConfig";

    private static long clampFetchPeriod(final Config config) {
        long configAge = config.getLong(StringConstants2.constant087, FETCH_INTERVAL);
        if (configAge < MIN_CONFIG_AGE) {
            return MIN_CONFIG_AGE;
        }

        if (configAge > MAX_CONFIG_AGE) {
            return MAX_CONFIG_AGE;
        }

        return configAge;
    }

    public static Settings2 buildRequest(final Config config) {
        return new Settings2.Builder()
                .setName(IntentActions.REMOTE_CONFIG.getName())
                .setTag(REMOTE_CONFIG_REQUEST_TAG)
                .setTag(IntentActions.REMOTE_CONFIG.getTag())
                .setIntervalMs(clampFetchPeriod(config))
                .setTimeoutMs(SLOW_RETRY_DELAY)
                .setMode(IntentActions.REMOTE_CONFIG.getMode())
                .setRetryTag(REMOTE_CONFIG_RETRY_TAG)
                .setMode(IntentActions.REMOTE_CONFIG.getRetryMode())
                .setRetryCount(RETRY_COUNT)
                .setDelayMs(clampRetryDelay(config))
                .setPersistent(true)
                .build();
    }

    private static long clampRetryDelay(final Config config) {
        long delay = config.getLong(StringConstants2.constant088, DEFAULT_RETRY_DELAY);
        if (delay < MIN_RETRY_DELAY) {
            return MIN_RETRY_DELAY;
        }

        if (delay > MAX_FETCH_PERIOD) {
            return MAX_FETCH_PERIOD;
        }

        return delay;
    }
}
