package com.alvotia.core;

/**
 * A device-state event as {@link DeviceStateStore} keeps it (the current one and the last one sent):
 * the reason that triggered it and when.
 */
public class DeviceStateEvent {
    private final String triggerReason;
    private final long timestamp;

    public DeviceStateEvent(String triggerReason, long timestamp) {
        this.triggerReason = triggerReason;
        this.timestamp = timestamp;
    }

    public String getTriggerReason() {
        return triggerReason;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
