package com.nortavo.neighborfavor.runner.chat

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.chat2.ChatManager
import app.flow.AppScope
import com.brivodor.delivery.shared.chat.models.push.Sendbird
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.notifications.NotificationChannelType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import kotlinx.coroutines.launch

/**
 * Takes the chat pushes: stores each in [chatManager] and, when no chat screen takes it, posts it
 * on the in-app chat channel; a tap opens the favor's chat.
 */
class ChatPushNotifier(
    private val context: Context,
    private val appScope: AppScope,
    private val chatManager: ChatManager,
    private val chatSupportHandler: ChatSupportHandler,
    private val notificationsAnalytics: NotificationChannelManager,
) {

    /** A chat push carries a "sendbird" object in its data. */
    fun isChatMessage(remoteMessage: RemoteMessage): Boolean =
        remoteMessage.data.containsKey(KEY_SENDBIRD)

    /** Stores the chat message off the caller's thread; unreadable payloads are dropped. */
    fun onRemoteMessage(remoteMessage: RemoteMessage) {
        val sendbird = remoteMessage.data[KEY_SENDBIRD]?.let(chatSupportHandler::parseSendbird) ?: return
        appScope.launch {
            if (!chatManager.onPushMessage(sendbird)) {
                handleSendbirdMessage(sendbird)
            }
        }
    }

    /** Posts [sendbird] as a notification tagged with its channel, replacing that channel's last one. */
    fun handleSendbirdMessage(sendbird: Sendbird) {
        val channelUrl = sendbird.channel.channelUrl
        val builder = NotificationCompat.Builder(context, NotificationChannelType.InAppChat.id)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(sendbird.pushTitle ?: sendbird.sender.name ?: sendbird.channel.name)
            .setContentText(sendbird.message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(sendbird.message))
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setWhen(sendbird.createdAt)
            .setNumber(sendbird.channel.channelUnreadCount)
            .setAutoCancel(true)
        chatSupportHandler.getFavorId(sendbird)?.let { favorId ->
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    channelUrl.hashCode(),
                    ChatPushEntryActivity.createIntent(context, favorId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        notificationsAnalytics.postNotification(channelUrl, NOTIFICATION_ID, builder.build())
    }

    private companion object {
        const val KEY_SENDBIRD = "sendbird"
        const val NOTIFICATION_ID = 7001
    }
}
