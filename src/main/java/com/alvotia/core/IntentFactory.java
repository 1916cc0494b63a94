package com.alvotia.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Factory class for creating and configuring Intent instances.
 * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    /**
     * Creates an {@link Intent} from a provided {@link DataProvider} and adds FLAG_ACTIVITY_NEW_TASK
     * when the context is not an Activity
     *
     * @param context     the context the Intent will be started from
     * @param argsHolder provider that supplies the Intent
     * @return the configured {@link Intent} or null if the provider returns none
     */
    public static Intent createIntent(final Context context, final DataProvider argsHolder) {
        final Intent intent = argsHolder.getIntent();
        if (intent != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    /**
     * Adds PendingIntent.FLAG_MUTABLE to the provided flags on Android 12 or later
     *
     * @param flags flags to adjust
     * @return the adjusted flags
     */
    public static int addNewTaskFlag(final int flags) {
        return (AndroidVersion.isAndroid12OrLater() ?
            (flags | PendingIntent.FLAG_MUTABLE) : flags);
    }

    /**
     * Creates an {@link Intent} for ACTION_VIEW with the provided URL and adds FLAG_ACTIVITY_NEW_TASK
     * when the context is not an Activity
     *
     * @param context the context the Intent will be started from
     * @param url     the URL to open
     * @return a configured {@link Intent} for opening the URL
     */
    public static Intent createViewIntent(final Context context, final String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Adds the 0x4000000 flag (FLAG_ACTIVITY_CLEAR_TOP) to the provided flags on Android 6 or later
     *
     * @param flags flags to adjust
     * @return the adjusted flags
     */
    public static int addClearTopFlag(final int flags) {
        return (AndroidVersion.isAndroid6OrLater() ?
            (flags | Intent.FLAG_ACTIVITY_CLEAR_TOP) : flags);
    }
}
