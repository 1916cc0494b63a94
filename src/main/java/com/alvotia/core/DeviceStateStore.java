package com.alvotia.core;

import android.content.Context;

import org.json.JSONObject;

public class DeviceStateStore {
    public static final String DEVICE_STATE_DB_NAME = "com.alvotia.core.devicestate.DeviceStateDb";
    private static final String CURRENT_EVENT_KEY = "current_device_state_event";
    private static final String LAST_SENT_EVENT_KEY = "last_sent_device_state_event";
    private static final String LAST_SENT_TIMESTAMP_KEY = "last_sent_device_state_event_timestamp";
    private static final String LAST_APP_OPEN_KEY = "last_app_open_timestamp";
    private static final String LEGACY_TRIGGER_KEY = "last_legacy_registration_trigger_reason_sent_timestamp";
    private final Logger logger;
    private static final String LOG_TAG = ClassTags.tagFor(DeviceStateStore.class);

    public DeviceStateStore(Context context, Logger logger) {
        AppContext.setContext(context);
        this.logger = logger;
    }

    public long getLegacyTriggerReasonSentTimestamp() {
        return this.getDeviceStateDb().getLong(LEGACY_TRIGGER_KEY);
    }

    public void setLastSentEventTimestamp(long timestamp) {
        this.getDeviceStateDb().putLong(LAST_SENT_TIMESTAMP_KEY, timestamp)
                .commit();
    }

    public DeviceStateEvent getCurrentEvent() {
        try {
            if (this.getDeviceStateDb().getString(CURRENT_EVENT_KEY) != null) {
                return new DeviceStateEventMapper(
                        new JSONObject(this.getDeviceStateDb().getString(CURRENT_EVENT_KEY))
                ).toEvent();
            }
        } catch (Throwable e) {
            this.getDeviceStateDb().remove(CURRENT_EVENT_KEY).commit();
        }
        return null;
    }

    public long getLastSentEventTimestamp() {
        return this.getDeviceStateDb().getLong(LAST_SENT_TIMESTAMP_KEY);
    }

    public void setLastSentEvent(DeviceStateEvent event) {
        if (event == null) return;
        String json = null;
        try {
            json = new DeviceStateEventMapper(event).toJson().toString();
            this.getDeviceStateDb().putString(LAST_SENT_EVENT_KEY, json).commit();
        } catch (JsonParseException e) {
            this.getDeviceStateDb().remove(LAST_SENT_EVENT_KEY).commit();
        }
    }

    public DeviceStateEvent getLastSentEvent() {
        try {
            if (this.getDeviceStateDb().getString(LAST_SENT_EVENT_KEY) != null) {
                return new DeviceStateEventMapper(
                        new JSONObject(this.getDeviceStateDb().getString(LAST_SENT_EVENT_KEY))
                ).toEvent();
            }
        } catch (Throwable e) {
            this.getDeviceStateDb().remove(LAST_SENT_EVENT_KEY).commit();
        }
        return null;
    }

    public long getLastAppOpenTimestamp() {
        return this.getDeviceStateDb().getLong(LAST_APP_OPEN_KEY);
    }

    public void setCurrentEvent(DeviceStateEvent event) {
        if (event == null) return;
        String json = null;
        try {
            json = new DeviceStateEventMapper(event).toJson().toString();
            this.getDeviceStateDb().putString(CURRENT_EVENT_KEY, json).commit();
        } catch (JsonParseException e) {
            this.getDeviceStateDb().remove(CURRENT_EVENT_KEY).commit();
        }
    }

    public void setLegacyTriggerReasonSentTimestamp(long timestamp) {
        this.getDeviceStateDb().putLong(LEGACY_TRIGGER_KEY, timestamp).commit();
    }

    private PrefsStore.PrefsBundle getDeviceStateDb() {
        try {
            return PrefsStore.getInstance(AppContext.getContext()).getPrefs(DEVICE_STATE_DB_NAME);
        } catch (IllegalArgumentException iae) {
            this.logger.reportError(LOG_TAG, iae, LogLevel2.WARNING, false);
            // Retry
            return PrefsStore.getInstance(AppContext.getContext()).getPrefs(DEVICE_STATE_DB_NAME);
        }
    }

    public void setLastAppOpenTimestamp(long timestamp) {
        this.getDeviceStateDb().putLong(LAST_APP_OPEN_KEY, timestamp).commit();
    }
}
