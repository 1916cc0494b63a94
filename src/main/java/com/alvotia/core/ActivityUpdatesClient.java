package com.alvotia.core;

import com.google.android.gms.tasks.Task;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransitionRequest;

public class ActivityUpdatesClient {
    private static final String LOG_TAG = ClassTags.tagFor(ActivityUpdatesClient.class);
    private final Object client;

    public ActivityUpdatesClient(Context context) {
        AppContext.init(context);
        this.client = ActivityRecognition.getClient(context);
    }

    public Task<Void> requestUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        try {
            return (Task) this.client.getClass()
                .getMethod("requestActivityUpdates", new Class[]{Long.TYPE, PendingIntent.class})
                .invoke(this.client, new Object[]{Long.valueOf(detectionIntervalMillis), callbackIntent});
        } catch (Throwable e) {
            return null;
        }
    }

    public Task<Void> removeUpdates(PendingIntent callbackIntent) {
        try {
            return (Task) this.client.getClass()
                .getMethod("removeActivityUpdates", new Class[]{PendingIntent.class}).invoke(this.client, new Object[]{callbackIntent});
        } catch (Throwable e) {
            return null;
        }
    }

    public Task<Void> requestTransitionUpdates(ActivityTransitionRequest request, PendingIntent callbackIntent) {
        try {
            return (Task) this.client.getClass()
                .getMethod("requestActivityTransitionUpdates", new Class[]{ActivityTransitionRequest.class, PendingIntent.class})
                .invoke(this.client, new Object[]{request, callbackIntent});
        } catch (Throwable e) {
            return null;
        }
    }

    public Task<Void> removeTransitionUpdates(PendingIntent callbackIntent) {
        try {
            return (Task) this.client.getClass()
                .getMethod("removeActivityTransitionUpdates", new Class[]{PendingIntent.class}).invoke(this.client, new Object[]{callbackIntent});
        } catch (Throwable e) {
            return null;
        }
    }
}
