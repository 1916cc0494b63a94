package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class DataManagerConfig {
    public static final String REQUEST_LABEL = "[Device Data Manager Request]";
    public static final String RETRY_LABEL = "[Device Data Manager Retry Request]";
    private static final long ONE_DAY_MS = TimeUnit.DAYS.toMillis(1);
    private static final long SHORT_TIMEOUT_MS = TimeUnit.HOURS.toMillis(2);
    private static final long LONG_TIMEOUT_MS = TimeUnit.HOURS.toMillis(4);
    private static final long REFRESH_INTERVAL_MS = TimeUnit.HOURS.toMillis(2);
    private static final int MAX_ATTEMPTS = 5;
    public static String TAG = "DeviceDataManager";

    public static Settings2 buildRequest(Config configuration) {
        return new Settings2.Builder()
                .setRequestPath(IntentActions.DEVICE_PATHS.getRequestPath())
                .setRequestLabel(REQUEST_LABEL)
                .setRetryPath(IntentActions.DEVICE_PATHS.getRetryPath())
                .setCacheAge(resolveCacheAge(configuration))
                .setTimeoutMs(LONG_TIMEOUT_MS)
                .setConfigPath(IntentActions.DEVICE_PATHS.getConfigPath())
                .setRetryLabel(RETRY_LABEL)
                .setUploadPath(IntentActions.DEVICE_PATHS.getUploadPath())
                .setMaxAttempts(MAX_ATTEMPTS)
                .setRefreshIntervalMs(REFRESH_INTERVAL_MS)
                .setEnabled(true)
                .build();
    }

    // Configured value (one day by default), never below two hours.
    private static long resolveCacheAge(Config config) {
        return Math.max(config.getLong(StringConstants2.DEVICE_DATA_CACHE_AGE, ONE_DAY_MS), SHORT_TIMEOUT_MS);
    }
}
