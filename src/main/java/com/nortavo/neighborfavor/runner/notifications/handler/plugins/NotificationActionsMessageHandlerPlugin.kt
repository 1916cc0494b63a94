/*
 * Handles push messages whose data map has an actions entry. The JSON list is parsed with Gson
 * into NotificationAction items, the neighborhoods screen is flagged for refresh, and each action
 * is dispatched in list order by its type. Card-swipe actions are queued in the push manager and
 * followed by an EmptyModel event. Generic actions become a styled toast while in the foreground.
 * Every other case becomes a system notification, but only when some message text resolves.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.EmptyModel
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager
import com.nortavo.neighborfavor.runner.notifications.NotificationAction
import com.nortavo.neighborfavor.runner.notifications.NotificationIntent
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory
import com.nortavo.neighborfavor.runner.tools.lifecycle.isForeground
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class NotificationActionsMessageHandlerPlugin(
  private val context: Context,
  private val favorNotificationManager: NotificationChannelManager,
  private val lifecycle: Lifecycle,
  private val eventBus: EventBus,
  private val favorPushManager: PushQueueManager,
  private val gson: Gson
) : MessageHandlerPlugin {
  override val canHandle = { message: RemoteMessage -> hasActions(message) }

  /**
   * Expects an RGB hex without a leading # and prefixes #FF for full opacity, so "1A2B3C" becomes
   * "#FF1A2B3C". A null input formats as "#FFnull", which parseColor rejects, so defaultColor is
   * returned and the failure is logged.
   */
  private fun parseColor(
    colorStr: String?,
    defaultColor: Int,
  ): Int =
    try {
      val colorString = String.format(Locale.US, "#FF%s", colorStr)
      Color.parseColor(colorString)
    } catch (iae: IllegalArgumentException) {
      LogHelper.logException(
        iae,
        "Error while parsing color string: %s",
        colorStr
      )
      defaultColor
    }

  /**
   * A missing actions key gives an empty list, as does a JSON null that Gson maps to null.
   * Malformed JSON throws JsonSyntaxException up to the caller.
   */
  private fun parseActions(
    message: RemoteMessage,
  ): List<NotificationAction> {
    val actionsJson = message.data["actions"]
    val parsedActions: List<NotificationAction>? =
      actionsJson?.let { gson.fromJson(actionsJson, object : TypeToken<List<NotificationAction>?>() {}) }
    return parsedActions ?: emptyList()
  }

  /**
   * Prefers meta.message, then the action's own message. Empty strings count as absent, so the
   * result is null only when neither has text.
   */
  private fun resolveMessage(action: NotificationAction): String? {
    return action.meta
      ?.message
      ?.takeIf(String::isNotEmpty)
      ?: action.message?.takeIf(String::isNotEmpty)
  }

  override suspend fun handleMessage(message: RemoteMessage) {
    // On a parse failure the error is logged and the method returns before the refresh flag is
    // set, so no action from this message is handled.
    val actions = try {
      parseActions(message)
    } catch (ex: JsonSyntaxException) {
      LogHelper.logThrowable(
        "NotificationActions",
        NotificationActionsParseException(
          "Failed to parse push notification actions",
          ex
        )
      )
      return
    }
    NeighborhoodsViewModel.setForceRefresh(true)
    actions.forEach { handleNotificationAction(it) }
  }

  private suspend fun handleNotificationAction(action: NotificationAction) {
    when (action.type) {
      // Card swipes never produce a toast or notification here; the action is only queued and an
      // EmptyModel is posted.
      NotificationAction.Type.ACTION_CARD_SWIPE -> {
        favorPushManager.addPendingPush(action)
        eventBus.post(EmptyModel())
      }
      NotificationAction.Type.ACTION_GENERIC -> {
        val meta = action.meta
        // In the foreground the message is shown as a toast, otherwise as a notification
        val actionMessageToDisplay =
          if (lifecycle.currentState.isForeground()) resolveMessage(action) else null
        // Null means either background or no message text. In the no-text case notifyAction also
        // finds no text, so nothing is shown.
        if (actionMessageToDisplay == null) {
          notifyAction(action)
        } else {
          // The toast is built and shown on the main dispatcher while this coroutine suspends,
          // whatever thread handleMessage was called on.
          withContext(Dispatchers.Main) {
            val toast =
              ToastUtils.makeCustomToast(
                context,
                iconFor(meta?.type),
                actionMessageToDisplay,
                parseColor(
                  meta?.bannerColor,
                  ContextCompat.getColor(context, R.color.light_link_color_new)
                ),
                parseColor(meta?.textColor, Color.WHITE),
                true
              )
            toast.show()
          }
        }
      }
      else -> notifyAction(action)
    }
  }

  private fun hasActions(message: RemoteMessage) =
    message.data["actions"] != null

  /**
   * Only the exact meta type "topup" gets the bonus icon; null or any other type gets the logo.
   */
  private fun iconFor(type: String?) =
    if ("topup" == type) R.drawable.ic_leftbonus else R.drawable.ic_logo

  /**
   * Uses the action type's id as the notification id and meta.type as the tag. The notification
   * opens LaunchActivity and is skipped entirely when no message text resolves.
   */
  private fun notifyAction(notificationAction: NotificationAction) {
    val meta = notificationAction.meta
    resolveMessage(notificationAction)?.let { messageNotNull ->
      sendNotification(
        tag = meta?.type,
        notificationId = notificationAction.type.id,
        notificationType = NotificationType.NOTIFICATION_TYPE_UNSPECIFIED,
        title = meta?.title,
        message = messageNotNull,
        parentIntent = LaunchActivity.create(context),
        actionIntents = null,
      )
    }
  }

  private fun sendNotification(
    tag: String?,
    notificationId: Int,
    notificationType: NotificationType,
    title: String?,
    message: String,
    parentIntent: Intent?,
    actionIntents: List<NotificationIntent>?,
  ) {
    // When notifications are disabled, the call is dropped with no log. A null or empty title
    // falls back to the app name.
    favorNotificationManager
      .takeIf { it.areNotificationsEnabled() }
      ?.postNotification(
        tag = tag,
        id = notificationId,
        notification = NotificationFactory.buildNotification(
          context = context,
          notificationType = notificationType,
          title = title?.takeIf(String::isNotEmpty) ?: context.getString(R.string.app_name),
          message = message,
          parentIntent = parentIntent,
          actionIntents = actionIntents
        ),
      )
  }

  /**
   * Keeps the Gson error as its cause, so the logged throwable retains the original parse failure.
   */
  private class NotificationActionsParseException(
    message: String,
    cause: Throwable
  ) : RuntimeException(message, cause)
}
