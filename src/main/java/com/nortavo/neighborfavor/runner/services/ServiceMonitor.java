/*
 * Static logging helpers that format service starts, refused starts and service state events into
 * LogHelper messages under the ServiceMonitor tag.
 */
package com.nortavo.neighborfavor.runner.services;

import android.content.ComponentName;

import com.nortavo.neighborfavor.runner.utils.LogHelper;

/**
 * Convenience methods for service launches.
 */
public abstract class ServiceMonitor {

    public enum ServiceEvent {
        StartService,
        StartForegroundService,
        StopService,
        StartForeground,
        StopForeground,
        StopSelf,
        OnDestroy
    }

    private static final String TAG = "ServiceMonitor";

    /**
     * isForeground picks the event name and isInBackground picks the last word. Example:
     * (component X, true, false) logs "StartForegroundService invoked for X while app is in
     * foreground."
     */
    public static void logServiceStart(ComponentName component, boolean isForeground, boolean isInBackground) {
        LogHelper.log(TAG,"%s invoked for %s while app is in %s.",
                isForeground ? ServiceEvent.StartForegroundService : ServiceEvent.StartService,
                component.getShortClassName(),
                isInBackground ? "background" : "foreground");
    }

    public static void logRefusedStart(ComponentName component, boolean isInBackground) {
        LogHelper.log(TAG,"Refused to start %s while app is in %s.",
                component.getShortClassName(),
                isInBackground ? "background" : "foreground");
    }

    /**
     * Here isForeground means the service was started with FOREGROUND_FLAG, while isInForeground
     * is its current state; callers pass isForegroundRequested() and isInForeground().
     */
    public static void logServiceEvent(ServiceEvent event, String component, boolean isForeground, boolean isInForeground) {
        LogHelper.log(TAG,"%s invoked for %s, which was started with foreground flag: %s | is currently in foreground: %s.",
                event,
                component,
                isForeground,
                isInForeground);
    }
}
