package com.alvotia;

import android.app.Application;

import com.alvotia.core.KeyValueBundle;
import com.alvotia.core.SdkInitializer;
import com.alvotia.core.ServiceLocator2;

/**
 * Entry point of the layer for the host app.
 */
public final class Alvotia {

    private Alvotia() {
    }

    public static void init(Application application, AlvotiaOptions options) {
        SdkInitializer.initWithOptions(application, options);
    }

    public static void setAccountId(String accountId) {
        ServiceLocator2.getLogState().setUserId(accountId);
    }

    public static void clearAccountId() {
        ServiceLocator2.getLogState().setUserId(null);
    }

    public static void trackLocalizedEvent(String eventName, EventProperties properties) {
        ServiceLocator2.getEventInfo().add(new KeyValueBundle(eventName, properties.toMap()));
    }
}
