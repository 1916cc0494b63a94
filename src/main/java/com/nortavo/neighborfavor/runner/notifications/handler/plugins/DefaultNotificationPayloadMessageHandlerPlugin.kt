/*
 * Handles a push message carrying an AlertNotification. It accepts every message, posts the
 * payload on the event bus and flags the neighborhoods screen for a refresh. Unless an in-app
 * warning takes over while the app is in the foreground, it then shows a system notification,
 * which opens phone verification for PHONE_UNVERIFIED payloads.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.notifications.model.AlertNotification
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberActivity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel
import com.nortavo.neighborfavor.runner.model.manager.WarningManager
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.analytics.showNotification
import com.nortavo.neighborfavor.runner.tools.lifecycle.isForeground
import com.nortavo.neighborfavor.runner.utils.LogHelper
import org.greenrobot.eventbus.EventBus

class DefaultNotificationPayloadMessageHandlerPlugin(
  private val context: Context,
  private val lifecycle: Lifecycle,
  private val favorNotificationManager: NotificationChannelManager,
  private val notificationWarningsManager: WarningManager,
  private val accountManager: AccountManager,
  private val eventBus: EventBus,
) : PayloadMessageHandlerPlugin {
  /**
   * Returns true for every message and payload. Each check also logs a
   * DefaultHandlerPluginException, so the message's type and t fields are recorded.
   */
  override val canHandle = { message: RemoteMessage, _: AlertNotification ->
    LogHelper.logThrowable(
      "DefaultNotificationPayloadMessageHandlerPlugin",
      DefaultHandlerPluginException(message)
    )
    true
  }

  override suspend fun handleMessage(
    message: RemoteMessage,
    payload: AlertNotification,
  ) {
    eventBus.post(NotificationData(payload, payload.message))
    NeighborhoodsViewModel.setForceRefresh(true)
    // The || short-circuits, so addWarning runs only in the foreground. The notification is shown
    // in the background, or when the warning manager returns false for the payload's warning.
    if (!lifecycle.currentState.isForeground() ||
      !notificationWarningsManager.addWarning(payload.warning)
    ) {
      favorNotificationManager.showNotification(
        context = context,
        payload = payload,
        destination = createVerifyIntent(payload)
      )
    }
  }

  /**
   * Yields a destination only for PHONE_UNVERIFIED payloads with a signed-in user id; any other
   * type, or no current user, gives null.
   */
  private fun createVerifyIntent(notificationPayload: AlertNotification?): Intent? =
    if (notificationPayload?.type == NotificationType.PHONE_UNVERIFIED) {
      accountManager.currentUser?.id?.let { userId ->
        VerifyNumberActivity.createIntent(context, userId)
      }
    } else {
      null
    }

  /**
   * The message is built from the data map's type and t entries, and a missing key appears as
   * null.
   */
  internal class DefaultHandlerPluginException(
    message: RemoteMessage,
  ) : Exception(
      "handling remote message with type: " +
        "${message.data["type"]}, t: ${message.data["t"]}"
    )
}
