package com.alvotia.core;

import android.content.Context;

/**
 * Passes the current region config to the listener unless it is empty.
 */
public class DeviceStateChecker implements Task {

    private final EventSink listener;

    private static final String TAG = Logger.tagFor(DeviceStateChecker.class);

    public DeviceStateChecker(Context context, EventSink listener) {
        // The shared application context is initialized from the given context before the listener
        // is stored.
        AppContext.init(context);
        this.listener = listener;
    }

    @Override
    public void execute() {
        RegionConfig config = RegionConfigStore.getInstance().getConfig();
        // An empty region config is never passed on.
        if (!config.isEmpty()) {
            this.listener.add(config);
        }
    }
}
