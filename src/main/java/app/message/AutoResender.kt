/*
 * Keeps a first-in, first-out queue of pending messages and resends them one at a time on a single
 * worker thread while the connection is up. Each attempt looks only at the queue head. A success
 * or a non-retryable failure removes the head and schedules the next attempt, while a retryable
 * failure leaves the head in place and ends the chain until onConnected or enqueue schedules
 * again. Disconnecting cancels scheduled attempts, and clearAll stores the queue in the channel
 * cache and broadcasts what the cache returns before emptying it.
 */
package app.message

import channel.cache.getChannelWithDefaults
import channel.cache.channelCache
import app.chat.log.Logger
import app.json.ExecutorProvider
import app.json.submitSafely
import app.message2.BaseMessage
import app.channel.broadcast.ChannelManager
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.SendingStatus
import errors.ChannelErrorCodes
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference

class AutoResender(
    private val channelManager: ChannelManager,
) {
    /**
     * Messages are resent in the order they were added, and only the head is ever attempted.
     */
    private val resendQueue: BlockingQueue<BaseMessage> = LinkedBlockingQueue()
    /**
     * Holds every future handed back by resendHeadAndRepeat; it only shrinks when clearAll or
     * onDisconnected cancels and clears it.
     */
    private val pendingFutures = mutableListOf<Future<*>>()
    /**
     * A single thread runs submitted resendHead calls one after another, so two attempts never run
     * at the same time.
     */
    private val executor = ExecutorProvider.createSingleThreadExecutor("at-res")
    /**
     * Read by the worker thread and by enqueue outside any lock, so it is an atomic rather than a
     * plain field.
     */
    private val online = AtomicReference(false)

    private fun resendHead() {
        // peek rather than poll, so a retryable failure leaves the message queued for the next
        // attempt.
        val head = resendQueue.peek()
        if (head != null && online.get()) {
            val result = resendMessage(head)
            Logger.debug(PredefinedTag.AUTO_RESENDER, "auto resend result : $result")
            when (result) {
                is AutoResendResult.Succeeded -> {
                    resendQueue.poll()
                    resendHeadAndRepeat()
                }

                is AutoResendResult.AutoResendableFailed -> {}
                is AutoResendResult.NonAutoResendableFailed -> {
                    resendQueue.poll()
                    if (result.isChannelDeleted()) {
                        // The channel is gone, so it is dropped from the cache and every other
                        // queued message for the same URL is discarded with it.
                        channelManager.channelCache.deleteChannel(head.channelUrl)
                        resendQueue.removeAll { it.channelUrl == head.channelUrl }
                    }
                    resendHeadAndRepeat()
                }
            }
        }
    }

    /**
     * Maps the resend outcome to one of three results. A resent message with no error succeeds. A
     * resent message with an error is retryable only if it is still flagged
     * isAutoResendRegistered. Anything else is non-retryable.
     */
    private fun resendMessage(message: BaseMessage): AutoResendResult {
        val channel = try {
            channelManager.getChannelWithDefaults(message.channelType, true, message.channelUrl, true)
        } catch (e: SendbirdException) {
            Logger.debug("Channel is not available when auto-resending ($e)")
            // When the channel cannot be obtained, the attempt is treated as non-retryable, so the
            // message is dropped from the queue.
            return AutoResendResult.NonAutoResendableFailed(message, e)
        }
        val (resendMessage, resendErr) = channel.o0(message)
        Logger.debug(
            PredefinedTag.AUTO_RESENDER,
            "resend result status:${resendMessage?.sendingStatus}, e:$resendErr"
        )
        return if (resendMessage != null) {
            when {
                resendErr == null -> {
                    AutoResendResult.Succeeded(resendMessage)
                }

                resendMessage.isAutoResendRegistered -> {
                    AutoResendResult.AutoResendableFailed(resendMessage, resendErr)
                }

                else -> {
                    AutoResendResult.NonAutoResendableFailed(resendMessage, resendErr)
                }
            }
        } else {
            // With no message returned, the error is taken to be non-null; if it were null, the !!
            // would throw on the worker thread.
            AutoResendResult.NonAutoResendableFailed(null, resendErr!!)
        }
    }

    sealed class AutoResendResult {
        class Succeeded(private val message: BaseMessage) : AutoResendResult() {
            override fun toString(): String = "Succeeded(message=${message.Z0()})"
        }

        class AutoResendableFailed(private val message: BaseMessage, private val e: SendbirdException) : AutoResendResult() {
            override fun toString(): String = "AutoResendableFailed(message=${message.Z0()}, e=$e)"
        }

        class NonAutoResendableFailed(private val message: BaseMessage?, private val e: SendbirdException) : AutoResendResult() {
            /**
             * A failure counts as a channel deletion only when its error code is in the set that
             * ChannelErrorCodes returns.
             */
            fun isChannelDeleted() = ChannelErrorCodes.channelDeletedCodes().contains(e.code)

            override fun toString(): String =
                "NonAutoResendableFailed(message=${message?.Z0()}, channelDeleted=${isChannelDeleted()}, e=$e)"
        }
    }

    @Synchronized fun clearAll() {
        Logger.debug(PredefinedTag.AUTO_RESENDER, "clearAll")
        pendingFutures.forEach { it.cancel(true) }
        pendingFutures.clear()
        // Scheduled work is cancelled first, then the queue is persisted, and only then is it
        // cleared, so queued messages are saved before the in-memory copy is lost.
        channelManager
            .channelCache
            .upsertAutoResendMessages(resendQueue.toMutableList())
            .let { failedMessages ->
                channelManager.broadcastInternal {
                    failedMessages.forEach { onMessageUpserted(it) }
                }
            }
        resendQueue.clear()
    }

    fun restoreQueue() {
        // Appends the cached messages without checking request ids and without scheduling a
        // resend, so sending starts only at the next onConnected or enqueue.
        resendQueue.addAll(channelManager.channelCache.getAllMessages())
    }

    @Synchronized fun onConnected() {
        Logger.debug(PredefinedTag.AUTO_RESENDER, "onConnected")
        online.set(true)
        resendHeadAndRepeat()
    }

    @Synchronized fun onDisconnected() {
        Logger.debug(PredefinedTag.AUTO_RESENDER, "onDisconnected")
        online.set(false)
        pendingFutures.forEach { it.cancel(true) }
        pendingFutures.clear()
    }

    fun enqueue(
        channel: a_2,
        message: BaseMessage,
    ) {
        // Only messages still in PENDING status are accepted, and a second message with an already
        // queued request id is ignored.
        if (message.sendingStatus != SendingStatus.PENDING) return
        // a message with the same request id is already queued
        if (resendQueue.any { message.requestId == it.requestId }) return
        // The flag set here is what makes resendMessage classify a later failure of this message
        // as retryable.
        message.isAutoResendRegistered = true
        message.onSendingStatusChanged(SendingStatus.PENDING)
        // The message is written to the channel cache before it is queued, which lets clearAll and
        // restoreQueue recover it through the cache.
        channelManager.channelCache.upsertMessages(channel, listOf(message))
        Logger.debug(PredefinedTag.AUTO_RESENDER, "register new message")
        resendQueue.add(message)
        if (online.get()) {
            resendHeadAndRepeat()
        }
    }

    @Synchronized fun resendHeadAndRepeat() {
        Logger.debug(PredefinedTag.AUTO_RESENDER, "resendHeadAndRepeat called [queue : ${resendQueue.size}]")
        // submitSafely may return null, and then there is no future to track or cancel.
        executor.submitSafely { resendHead() }?.let { pendingFutures.add(it) }
    }
}
