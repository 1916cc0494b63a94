/*
 * Turns any of four elite-runner push types into a high-priority notification that clears itself
 * when tapped, posted through the channel manager. handleMessage builds the notification directly
 * with NotificationCompat. The channel, color and icon come from the unspecified notification
 * type. The message body serves as both the collapsed text and the expanded big text. Tapping
 * fires a pending intent whose task stack holds a single intent, which opens NavigationActivity on
 * the elite-runner-rating deep link.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager

/**
 * Displays an elite runner alert using [NotificationChannelManager].
 */
class EliteRunnerMessageHandlerPlugin(
  private val favorNotificationManager: NotificationChannelManager,
  private val applicationContext: Context
) : MessageHandlerPlugin {
  /**
   * Only exact string matches count. A missing "type" key yields null, which matches none of the
   * four values, so the result is false.
   */
  override val canHandle: (RemoteMessage) -> Boolean = { message ->
    (message.data["type"] == "elite_runner_push") || (message.data["type"] == "elite_runner_achieved_push")
      || (message.data["type"] == "elite_runner_intro_push") || (message.data["type"] == "elite_runner_lost_push")
  }

  override suspend fun handleMessage(message: RemoteMessage) {
    val notificationType = NotificationType.NOTIFICATION_TYPE_UNSPECIFIED

    val notificationBuilder = NotificationCompat.Builder(applicationContext, notificationType.channelType.id)

    // with returns its lambda's last expression, so notification is the result of build(). The
    // builders returned by the setter calls are ignored.
    val notification = with(notificationBuilder) {
      setContentTitle(message.title)
      setContentText(message.message)
      setAutoCancel(true)
      setColor(ContextCompat.getColor(applicationContext, notificationType.colorResId))
      setPriority(NotificationCompat.PRIORITY_HIGH)
      setSmallIcon(notificationType.iconResId)
      setContentIntent(buildContentPendingIntent())
      // The collapsed view shows the content text, and the expanded view shows the full body.
      setStyle(NotificationCompat.BigTextStyle()
        .bigText(message.message))
      build()

    }

    favorNotificationManager.postNotification(
      null,
      0,
      notification = notification
    )
  }

  /**
   * The pending intent from TaskStackBuilder launches the one-intent stack as a new task.
   */
  private fun buildContentPendingIntent(): PendingIntent {
    val openAppIntent = buildOpenAppIntent()
    return TaskStackBuilder.create(applicationContext).run {
      addNextIntent(openAppIntent)

      // Request code 0 with FLAG_IMMUTABLE, which sets the mutability that newer Android versions
      // require. If getPendingIntent returns null, the !! throws a NullPointerException.
      getPendingIntent(
        0,
        PendingIntent.FLAG_IMMUTABLE
      )!!
    }
  }

  /**
   * An explicit VIEW intent aimed at NavigationActivity, carrying the rating deep link as its
   * data.
   */
  private fun buildOpenAppIntent(): Intent {
    val pendingIntent = Intent("android.intent.action.VIEW",
      Uri.parse("courier-app://elite-runner-rating/true"),
      applicationContext,
      NavigationActivity::class.java
      )

    return pendingIntent
  }
}
