/*
 * Handles push messages of the explicit-decline-pause type by first signalling that the runner's
 * status may be outdated and then, only when the app is not in the foreground and the message has
 * a body, posting a system notification built from the message's title and body. The
 * notification's tap intent opens LaunchActivity, and it has no action buttons. When the app is in
 * the foreground, the message has no visible effect beyond the status signal.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SyncTrigger
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.MessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.message
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.type
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.title
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory.buildNotification
import com.nortavo.neighborfavor.runner.tools.lifecycle.isForeground

class DeclinePauseNotificationHandler(
    private val favorNotificationManager: NotificationChannelManager,
    private val runnerStatusMayBeOutdatedSource: SyncTrigger,
    private val context: Context,
    private val lifecycle: Lifecycle,
) : MessageHandlerPlugin {
    /**
     * Only the message type is checked here, so every message of this type reaches handleMessage,
     * including ones with no body.
     */
    override val canHandle: (RemoteMessage) -> Boolean = { message ->
        message.type == NotificationType.NOTIFICATION_TYPE_EXPLICIT_DECLINE_PAUSE
    }

    override suspend fun handleMessage(message: RemoteMessage) {
        // Fired before the body check so that the status is flagged as stale even for messages
        // that end up showing nothing.
        runnerStatusMayBeOutdatedSource.fire()
        val body = message.message
        if (body.isNullOrEmpty()) {
            return
        }
        val title = message.title
        // In the foreground no notification is posted.
        if (!lifecycle.currentState.isForeground()) {
            favorNotificationManager.postNotification(
                null,
                0,
                buildNotification(
                    context = context,
                    notificationType = NotificationType.NOTIFICATION_TYPE_EXPLICIT_DECLINE_PAUSE,
                    title = title.takeUnless { it.isNullOrEmpty() }
                        ?: context.getString(R.string.notification_channel_ops_title),
                    message = body,
                    parentIntent = LaunchActivity.createIntent(context),
                    actionIntents = null,
                )
            )
        }
    }
}
