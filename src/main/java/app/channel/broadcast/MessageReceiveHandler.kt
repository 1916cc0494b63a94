/*
 * Applies one received ChatMessage to a group channel and reports whether the channel's state
 * changed. A sync delivery and a live delivery use different rules to decide that change and to
 * adjust counters. Both paths then refresh the sender, pass the message to the push helper and
 * upsert the channel, but only on change. The message itself is always written to the cache, and
 * an ack command may be sent.
 */
package app.channel.broadcast

import channel.cache.upsertChannelWithDefaultMode
import channel.cache.channelCache
import app.message2.ChatMessage
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.push.SendbirdPushHelper
import app.command2.AckCommand

/**
 * The handler is a function value from GroupChannel to Boolean; inside invoke, bare `channel` is
 * that argument, while `this.channel` is the constructor's BaseChannel, and the code checks the
 * two separately.
 */
internal class MessageReceiveHandler(
    private val isFromSync: Boolean,
    private val message: ChatMessage,
    private val channelManager: ChannelManager,
    private val channel: BaseChannel,
) : ((GroupChannel) -> Boolean) {

    override fun invoke(channel: GroupChannel): Boolean {
        var isChanged: Boolean
        // Sync path: the message counts as a change only when n1 or o1 returns true; each flag
        // then drives its own update, and a mention adds one to the S1 value.
        if (this.isFromSync) {
            val isLastMessage = channel.n1(message)
            val isMessageFilterMatched = channel.o1(message)
            isChanged = (isLastMessage || isMessageFilterMatched)
            if (isChanged) {
                if (isLastMessage) {
                    channel.N2(message)
                }
                if (isMessageFilterMatched) {
                    channel.U2(channel.T1() + 1)
                }
                if (message.hasMention()) {
                    channel.T2(channel.S1() + 1)
                }
                channel.H2(true)
            }
        } else {
            // Live path: a silent message counts only if the current user sent it; any other
            // message counts.
            isChanged = if (message.isSilent()) {
                ChatMessage.isSentBy(message, channelManager.context.currentUser)
            } else {
                true
            }
            if (this.channel is GroupChannel &&
                channel.c0() &&
                isChanged) {
                channel.N2(message)

                // A message the current user sent does not add one to the T1 value.
                if (!ChatMessage.isSentBy(message, channelManager.context.currentUser)) {
                    channel.U2(channel.T1() + 1)
                }
                if (message.hasMention()) {
                    channel.T2(channel.S1() + 1)
                }
            }
        }

        // Fallback: if nothing counted yet but the message should update the last message, N2's
        // result becomes isChanged.
        if (message.shouldUpdateLastMessage() && !isChanged) {
            isChanged = channel.N2(message)
        }

        val sender = message.sender
        channel.E1(sender?.h())?.let { sender?.let { newSender ->
            it.n(newSender)
        } }
        SendbirdPushHelper.a.c(message)

        // The channel is upserted only on change, but the message is cached on every call.
        if (isChanged) {
            channelManager.upsertChannelWithDefaultMode(this.channel)
        }
        channelManager.channelCache.upsertMessages(this.channel, listOf(message))
        val notificationSettings = if (this.channel is GroupChannel && channel.g2() && !channel.Y1()) {
            channelManager.context.notificationSettings
        } else {
            null
        }
        // An ack is sent unless this.channel is a group channel with g2 true, Y1 false and push
        // enabled. It is also skipped when the sender id equals the current user id, which
        // includes both ids being null.
        if (!((this.channel is GroupChannel &&
                    channel.g2() &&
                    !channel.Y1() &&
                    (notificationSettings != null && notificationSettings.isPushEnabled)))) {
            if (channelManager.context.currentUser?.h() != sender?.h()) {
                channelManager.requestQueue.sendWsCommand(false, AckCommand(
                    message.channelUrl,
                    message.messageId
                )) { }
            }
        }
        return isChanged
    }
}
