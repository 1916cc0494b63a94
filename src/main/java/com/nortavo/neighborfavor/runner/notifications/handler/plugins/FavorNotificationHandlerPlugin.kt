/*
 * Handles messages whose data map is empty, that is notification-only pushes, by posting a generic
 * notification built with a LaunchActivity intent. The body and title rules match
 * FavorNotificationFallbackHandler: nothing is posted without a body, and an empty or absent title
 * becomes the name_full_title string.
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
 * Displays an alert using [NotificationChannelManager] for messages without a data payload.
 */
class FavorNotificationHandlerPlugin(
  private val favorNotificationManager: NotificationChannelManager,
  private val context: Context
) : MessageHandlerPlugin {
  /**
   * Any data entry at all, even one whose type no plugin recognizes, makes this plugin decline the
   * message.
   */
  override val canHandle: (RemoteMessage) -> Boolean = { it.data.isEmpty() }

  override suspend fun handleMessage(message: RemoteMessage) {
    val messageBody = message.notification?.body

    // A data-less message with no notification body produces nothing; the method returns without
    // posting.
    if (messageBody.isNullOrEmpty()) {
      return
    }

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
