/*
 * Handles pushes whose data type is "neighborhood_switch_decision_due" as a MessageHandlerPlugin.
 * Each such push first fires the sync trigger so the runner status is refreshed. A system
 * notification that opens LaunchActivity is then built and posted only when the message has a body
 * and the app is not in the foreground.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SyncTrigger
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.MessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.message
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.title
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory.buildNotification
import com.nortavo.neighborfavor.runner.tools.lifecycle.isForeground

class NeighborhoodSwitchPushHandler(
  private val favorNotificationManager: NotificationChannelManager,
  private val runnerStatusMayBeOutdatedSource: SyncTrigger,
  private val context: Context,
  private val lifecycle: Lifecycle,
) : MessageHandlerPlugin {

  /**
   * The getter builds a new lambda on each read; it matches only on the "type" data key, so pushes
   * without that key are never handled here.
   */
  override val canHandle: (RemoteMessage) -> Boolean
    get() = { remoteMessage ->
      remoteMessage.data["type"] == "neighborhood_switch_decision_due"
    }

  override suspend fun handleMessage(message: RemoteMessage) {
    val remoteMessage = message
    // Firing comes before the body check, so even a push with an empty body, or one received in
    // the foreground, still triggers the sync.
    runnerStatusMayBeOutdatedSource.fire()
    val body = remoteMessage.message
    if (body.isNullOrEmpty()) {
      // Nothing to show without a body
      return
    }

    // In the foreground the method ends after the sync trigger and shows nothing.
    if (lifecycle.currentState.isForeground()) {
      // No notification while the app is in the foreground
    } else {
      val notification =
        buildNotification(
          context = context,
          notificationType = NotificationType.NOTIFICATION_TYPE_UNSPECIFIED,
          title = remoteMessage.title,
          message = body,
          parentIntent = LaunchActivity.createIntent(context),
          actionIntents = null,
        )
      // Posted with a null tag and id 0, with no per-action intents; tapping opens LaunchActivity.
      favorNotificationManager.postNotification(null, 0, notification)
    }
  }
}
