/*
 * Posts a generic notification from a message's notification block and is used as a plain suspend
 * function rather than as a plugin, so it has no matching step of its own. Messages without a body
 * are dropped, and a missing title falls back to the name_full_title string resource.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory

/**
 * Displays an alert using [NotificationChannelManager] for a message's notification body.
 */
class FavorNotificationFallbackHandler(
    private val favorNotificationManager: NotificationChannelManager,
    private val context: Context
) : suspend (RemoteMessage) -> Unit {
    override suspend fun invoke(message: RemoteMessage) {
        val messageBody = message.notification?.body

        // Covers both a missing notification block and an empty body, since the safe call yields
        // null for the former.
        if (messageBody.isNullOrEmpty()) {
            return
        }

        // takeUnless turns an empty title into null so the elvis fallback applies; for example, a
        // title of "" yields the resource string.
        val title = message.notification?.title.takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.name_full_title)

        val notificationType = NotificationType.NOTIFICATION_TYPE_UNSPECIFIED
        val pendingIntent = LaunchActivity.createIntent(context)

        favorNotificationManager.postNotification(
            null,
            0,
            notification = NotificationFactory.buildNotification(
                context,
                notificationType,
                title,
                messageBody,
                pendingIntent,
                null
            )
        )
    }
}
