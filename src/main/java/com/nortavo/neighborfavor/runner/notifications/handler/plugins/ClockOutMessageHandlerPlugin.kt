/*
 * Handles alert payloads whose type is the clock-out type. handleMessage works in a fixed order
 * within one suspend call: it posts the payload on the event bus, sets the neighborhoods
 * force-refresh flag, and passes the payload to the clock-out handler. Only after those steps does
 * it decide whether to show a system notification, which depends on the current lifecycle state.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.notifications.model.AlertNotification
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData
import com.nortavo.neighborfavor.runner.network.interactor.ClockOutHandler
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.analytics.showNotification
import com.nortavo.neighborfavor.runner.tools.lifecycle.isForeground
import org.greenrobot.eventbus.EventBus
class ClockOutMessageHandlerPlugin(
  private val context: Context,
  private val lifecycle: Lifecycle,
  private val clockOutPushReceivedInteractor: ClockOutHandler,
  private val favorNotificationManager: NotificationChannelManager,
  private val eventBus: EventBus,
) : PayloadMessageHandlerPlugin {

  override val canHandle: (RemoteMessage, AlertNotification) -> Boolean = { _, payload ->
    payload.type == NotificationType.NOTIFICATION_TYPE_CLOCK_OUT
  }

  override suspend fun handleMessage(
    message: RemoteMessage,
    payload: AlertNotification
  ) {
    eventBus.post(NotificationData(payload, payload.message))
    // Called on the class, not on an instance, so no view model has to exist when the push
    // arrives.
    NeighborhoodsViewModel.setForceRefresh(true)
    clockOutPushReceivedInteractor.handleNotification(payload)
    // The system notification is shown only when isForeground() is false for the current state. In
    // the foreground, the event bus post and the handler call are the only effects.
    if (!lifecycle.currentState.isForeground()) {
      favorNotificationManager.showNotification(context, payload)
    }
  }
}
