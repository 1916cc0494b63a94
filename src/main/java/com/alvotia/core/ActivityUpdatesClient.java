/*
 * Forwards activity-recognition requests to the Google Play services ActivityRecognition client
 * through reflection, looking up each method by name on the client's runtime class at call time.
 * Each wrapper returns the task the client produced, cast to FcmTask, or null when the lookup, the
 * call or the cast throws, so callers must handle a null task. The constructor runs
 * AppContext.init and then obtains the client that every wrapper uses.
 */
package com.alvotia.core;

import tasks.FcmTask;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransitionRequest;

public class ActivityUpdatesClient {
    private static final String LOG_TAG = ClassTags.tagFor(ActivityUpdatesClient.class);
    /**
     * Typed as Object, so each call below finds its target by name and parameter types instead of
     * binding to it at compile time.
     */
    private final Object client;

    public ActivityUpdatesClient(Context context) {
        AppContext.init(context);
        this.client = ActivityRecognition.getClient(context);
    }

    /**
     * The lookup uses the primitive Long.TYPE, so only a method declared with a long parameter
     * matches, not one taking a boxed Long.
     */
    public FcmTask<Void> requestUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        try {
            // Any Throwable becomes a null result, including a missing method and an exception
            // thrown by the target, which reflection wraps.
            return (FcmTask) this.client.getClass()
                .getMethod("requestActivityUpdates", new Class[]{Long.TYPE, PendingIntent.class})
                .invoke(this.client, new Object[]{Long.valueOf(detectionIntervalMillis), callbackIntent});
        } catch (Throwable e) {
            return null;
        }
    }

    public FcmTask<Void> removeUpdates(PendingIntent callbackIntent) {
        try {
            return (FcmTask) this.client.getClass()
                .getMethod("removeActivityUpdates", new Class[]{PendingIntent.class}).invoke(this.client, new Object[]{callbackIntent});
        } catch (Throwable e) {
            return null;
        }
    }

    public FcmTask<Void> requestTransitionUpdates(ActivityTransitionRequest request, PendingIntent callbackIntent) {
        try {
            return (FcmTask) this.client.getClass()
                .getMethod("requestActivityTransitionUpdates", new Class[]{ActivityTransitionRequest.class, PendingIntent.class})
                .invoke(this.client, new Object[]{request, callbackIntent});
        } catch (Throwable e) {
            return null;
        }
    }

    public FcmTask<Void> removeTransitionUpdates(PendingIntent callbackIntent) {
        try {
            return (FcmTask) this.client.getClass()
                .getMethod("removeActivityTransitionUpdates", new Class[]{PendingIntent.class}).invoke(this.client, new Object[]{callbackIntent});
        } catch (Throwable e) {
            return null;
        }
    }
}
