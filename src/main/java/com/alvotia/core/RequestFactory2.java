/*
 * Builds the Settings2 configurations for three request kinds: events, critical events and error
 * notifier. The three factories differ only in the ids, display names and keys they take from
 * IntentActions.RequestKeys. All three share the config's API endpoint, a 4-hour request interval,
 * a 2-hour retry interval, a limit of 5 retries and enabled set to true. Changing one of the
 * shared constants therefore changes all three requests.
 */
package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class RequestFactory2 {

    /**
     * Bracketed names passed to requestName and retryName; each request kind has a separate name
     * for its retry.
     */
    public static final String eventsRequest = "[Events Request]";
    public static final String eventsRetryRequest = "[Events Retry Request]";
    public static final String criticalEventsRequest = "[Critical Events Request]";
    public static final String criticalEventsRetryRequest = "[Critical Events Retry Request]";
    public static final String errorNotifierRequest = "[Error Notifier Request]";
    public static final String errorNotifierRetryRequest = "[Error Notifier Retry Request]";

    private static final int retryLimit = 5;

    /**
     * Intervals in milliseconds: 4 hours is 14,400,000 ms and 2 hours is 7,200,000 ms.
     */
    private static final long longDelay = TimeUnit.HOURS.toMillis(4L);
    private static final long shortDelay = TimeUnit.HOURS.toMillis(2L);

    /**
     * Each call builds a new Settings2 and reads config.getApiEndpoint() at that moment, so a
     * later endpoint change takes effect only through a new call.
     */
    public static Settings2 buildEventsRequest(SdkConfig config) {
        return new Settings2.Builder()
                .requestId(IntentActions.RequestKeys.eventsRequestId())
                .requestName(eventsRequest)
                .requestKey(IntentActions.RequestKeys.eventsRequestKey())
                .endpoint(config.getApiEndpoint())
                .requestInterval(longDelay)
                .retryId(IntentActions.RequestKeys.eventsRetryId())
                .retryName(eventsRetryRequest)
                .retryKey(IntentActions.RequestKeys.eventsRetryKey())
                .maxRetries(retryLimit)
                .retryInterval(shortDelay)
                .enabled(true)
                .build();
    }

    public static Settings2 buildCriticalEventsRequest(SdkConfig config) {
        return new Settings2.Builder()
                .requestId(IntentActions.RequestKeys.criticalEventsRequestId())
                .requestName(criticalEventsRequest)
                .requestKey(IntentActions.RequestKeys.criticalEventsRequestKey())
                .endpoint(config.getApiEndpoint())
                .requestInterval(longDelay)
                .retryId(IntentActions.RequestKeys.criticalEventsRetryId())
                .retryName(criticalEventsRetryRequest)
                .retryKey(IntentActions.RequestKeys.criticalEventsRetryKey())
                .maxRetries(retryLimit)
                .retryInterval(shortDelay)
                .enabled(true)
                .build();
    }

    public static Settings2 buildErrorNotifierRequest(SdkConfig config) {
        return new Settings2.Builder()
                .requestId(IntentActions.RequestKeys.errorNotifierRequestId())
                .requestName(errorNotifierRequest)
                .requestKey(IntentActions.RequestKeys.errorNotifierRequestKey())
                .endpoint(config.getApiEndpoint())
                .requestInterval(longDelay)
                .retryId(IntentActions.RequestKeys.errorNotifierRetryId())
                .retryName(errorNotifierRetryRequest)
                .retryKey(IntentActions.RequestKeys.errorNotifierRetryKey())
                .maxRetries(retryLimit)
                .retryInterval(shortDelay)
                .enabled(true)
                .build();
    }

}
