/*
 * Sends file messages one channel at a time: enqueue appends a QueueItem to that channel's
 * concurrent queue and calls sendNext. sendNext sends only the head item, and only when no send
 * for that channel is in flight. The in-flight state lives in sendingChannels. It is set before
 * the head is examined and cleared on an early return or when the send's callback fires, after
 * which sendNext runs again to drain the queue. Each send goes through the channel manager's
 * request queue, optionally backed by a fallback API request. SendCallback turns the response into
 * a message, updates channel state and cache, and reports to the item's handler.
 */
package app.message

import channel.cache.channelCache
import channel.cache.upsertChannelWithDefaultMode
import app.channel.broadcast.ChannelManager
import app.chat.log.Logger
import app.command2.FallbackApiHandler
import app.command2.FileMessageCommand
import app.command2.MessageCommand
import app.command2.sendRequest
import app.command2.ReceiveSbCommand
import app.command2.ReceivedBaseCommand
import app.connection.ResultCallback
import app.json.ApiResponse
import app.json.Either
import app.message2.BaseMessage
import app.message2.SendableMessage
import app.notification2.applyToChannel
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.channel.b_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

/**
 * Sends the file messages of each channel one at a time, in the order in which they were enqueued.
 */
internal class FileMessageSendQueue(
    private val context: ConnectionManager,
    private val channelManager: ChannelManager,
) {
    /**
     * Holds one pending send: the dispatcher for the pending message, whether a fallback API
     * request may be attached, the command (null until ready) and the callback that receives the
     * result together with a flag telling whether it came from the fallback.
     */
    class QueueItem<T : SendableMessage>(
        val sendFileMessageData: SendResultDispatcher<T>,
        val useFallbackApi: Boolean,
        var command: FileMessageCommand?,
        val handler: (Either<SendableMessage, SendbirdException>, Boolean) -> Unit,
    ) {
        /**
         * Turns the response to a sent message command into either the created SendableMessage or
         * a SendbirdException, and passes it to onFinished with the fallback flag.
         */
        internal class SendCallback<T>(
            private val command: MessageCommand,
            private val channelManager: ChannelManager,
            private val channel: a_2,
            private val onFinished: (Either<T, SendbirdException>, Boolean) -> Unit,
        ) : ResultCallback<ReceiveSbCommand> {
            @Suppress("UNCHECKED_CAST")
            override fun onResult(result: ApiResponse<out ReceiveSbCommand>) {
                when (result) {
                    is ApiResponse.Success -> {
                        // A successful result that is not a ReceivedBaseCommand is reported as a
                        // malformed-data failure, and the fallback flag is always false on this
                        // path.
                        if (result.value !is ReceivedBaseCommand) {
                            val ex = SendbirdMalformedDataException("Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=${result.value}")
                            Logger.warn(ex.message)

                            val ret = ApiResponse.Failure(ex)
                            Logger.devFormatted("send command result: $ret, fromFallbackApi: false")

                            onFinished(Either.Right(ret.exception), false)
                        } else {
                            // Only SendbirdException is caught below, so exactly one of t and e is
                            // set when the block finishes; any other exception escapes onResult
                            // without onFinished being called.
                            var t: T? = null
                            var e: SendbirdException? = null

                            try {
                                val receivedCommand = result.value as ReceivedBaseCommand
                                Logger.devFormatted("handleNewMessageSent(command: $receivedCommand, channel: ${channel.W()})")
                                // A parsed object that is not a SendableMessage is thrown as
                                // malformed and ends up in e, so it is reported as a failure.
                                val message = BaseMessage.fromJson(channelManager.context, channelManager, receivedCommand.json)
                                if (message !is SendableMessage) {
                                    val ex = SendbirdMalformedDataException("Failed to create BaseMessage in handleNewMessageResponse() with command [${receivedCommand.payload}]")
                                    Logger.warn(ex.message)
                                    throw ex
                                }

                                val currentUser = channelManager.context.currentUser
                                // n is called on the current user with the message's sender only
                                // when the current user sent the message and both values are
                                // non-null.
                                if (BaseMessage.isSentBy(message, currentUser)) {
                                    val sender = message.sender
                                    if (sender != null && currentUser != null) {
                                        currentUser.n(sender)
                                    }
                                }

                                // Only GroupChannel and b_2 channels get their member, channel and
                                // cache state updated; other channel types go straight to
                                // returning the message.
                                if (channel is GroupChannel || channel is b_2) {
                                    val updated = channel.applyToChannel { groupChannel ->
                                        val sender = message.sender
                                        val member = groupChannel.E1(sender?.h())
                                        if (sender != null && member != null) {
                                            member.n(sender)
                                        }
                                        // N2(message) is evaluated only when a2() is false or
                                        // n1(message) is true, and changed needs both parts; when
                                        // it is true, the channel is upserted before the message
                                        // reaches the cache.
                                        val changed = (!groupChannel.a2() || groupChannel.n1(message)) && groupChannel.N2(message)
                                        if (changed) {
                                            channelManager.upsertChannelWithDefaultMode(channel)
                                        }
                                        // The message is upserted into the cache whether or not
                                        // the channel changed.
                                        channelManager.channelCache.upsertMessages(channel, listOf(message))
                                        changed
                                    }
                                    // Listeners are notified only when applyToChannel yields
                                    // exactly true; a false or null result skips the broadcast.
                                    if (updated == true) {
                                        channelManager.broadcast { f(channel) }
                                    }
                                }

                                t = message as T
                            } catch (se: SendbirdException) {
                                e = se
                            }

                            if (e != null) {
                                val ret = ApiResponse.Failure(e)
                                // The fallback flag comes from the received command itself, not
                                // from the item's useFallbackApi setting.
                                val fromFallbackApi = (result.value as ReceiveSbCommand).isFromFallbackApi
                                Logger.devFormatted("send command result: $ret, fromFallbackApi: $fromFallbackApi")

                                onFinished(Either.Right(ret.exception), fromFallbackApi)
                            } else if (t != null) {
                                // Before success is reported, the message's sending status is
                                // switched to SUCCEEDED.
                                val ret = ApiResponse.Success(t)
                                val fromFallbackApi = (result.value as ReceiveSbCommand).isFromFallbackApi
                                Logger.devFormatted("send command result: $ret, fromFallbackApi: $fromFallbackApi")

                                (ret.value as SendableMessage).onSendingStatusChanged(SendingStatus.SUCCEEDED)
                                onFinished(Either.Left(ret.value), fromFallbackApi)
                            }
                        }
                    }

                    is ApiResponse.Failure -> {
                        result.exception
                        // Transport failures pass their own fromFallback flag through to
                        // onFinished together with the exception.
                        val fromFallbackApi = result.fromFallback
                        Logger.devFormatted("send command result: $result, fromFallbackApi: $fromFallbackApi")

                        val response: ApiResponse<*> = result
                        if (response is ApiResponse.Success<*>) {
                            (response.value as SendableMessage).onSendingStatusChanged(SendingStatus.SUCCEEDED)
                            onFinished(Either.Left(response.value as T), fromFallbackApi)
                        } else if (response is ApiResponse.Failure) {
                            onFinished(Either.Right(response.exception), fromFallbackApi)
                        }
                    }
                }
            }
        }

        /**
         * Two items are equal only when all four properties are equal; remove relies on this,
         * because the concurrent queue finds the item to drop through equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QueueItem<*>) return false

            if (sendFileMessageData != other.sendFileMessageData) return false
            if (useFallbackApi != other.useFallbackApi) return false
            if (command != other.command) return false
            if (handler != other.handler) return false
            return true
        }

        /**
         * Combines the same four properties with a multiplier of 31, so items that are equal also
         * get equal hashes; a null command contributes 0.
         */
        override fun hashCode(): Int {
            var result = sendFileMessageData.hashCode()
            result = 31 * result + (if (useFallbackApi) 1 else 0)
            result = 31 * result + (command?.hashCode() ?: 0)
            result = 31 * result + handler.hashCode()
            return result
        }

        /**
         * Only the pending message's request id is shown, not the whole dispatcher or the handler.
         */
        override fun toString(): String {
            return "Item(requestId=${sendFileMessageData.pendingMessage.requestId}, useFallbackApi=${useFallbackApi}, command=${command})"
        }
    }

    /**
     * One FIFO queue per channel, created on the first enqueue and never removed here. Each queue
     * also serves as the lock around its add, remove and peek-then-remove steps.
     */
    private val queuesByChannel: ConcurrentMap<a_2, ConcurrentLinkedQueue<QueueItem<*>>> = ConcurrentHashMap()
    /**
     * True while a send for the channel is in flight; a missing entry or false lets sendNext start
     * the next item.
     */
    private var sendingChannels: ConcurrentMap<a_2, Boolean> = ConcurrentHashMap()

    /**
     * Builds the message params for the current user with the given fallback flag, sends them
     * through sendRequest and returns the received command; it runs only inside the fallback
     * handler.
     */
    private fun executeCommand(command: FileMessageCommand, useFallbackApi: Boolean): ReceiveSbCommand {
        return sendRequest(
            context,
            command.buildMessageParams(
                useFallbackApi,
                context.currentUser
            )
        )
    }

    private fun sendCommand(
        channel: a_2,
        command: FileMessageCommand,
        item: QueueItem<*>,
        onFinished: (Either<SendableMessage, SendbirdException>, Boolean) -> Unit
    ) {
        // A fallback handler is attached only for items created with useFallbackApi; for any other
        // item the command's callback is set to null.
        command.setCallback(if (item.useFallbackApi) {
            // Read once here so the fallback request uses the value at send time.
            val useFallbackApi = item.sendFileMessageData.channel.h0()
            FallbackApiHandler {
                executeCommand(command, useFallbackApi)
            }
        } else null)

        // SendCallback turns the response into a message or an exception and hands it to
        // onFinished, which drives the queue forward.
        channelManager.requestQueue.sendWsCommand(
            true,
            command,
            QueueItem.SendCallback(command, channelManager, channel, onFinished)
        )
    }

    fun enqueue(channel: a_2, item: QueueItem<*>) {
        Logger.devFormatted("enqueue(channelUrl: ${channel.W()}, item: $item)")

        // getOrPut on a ConcurrentMap keeps a single queue per channel even when two callers race
        // to create it.
        val queue = queuesByChannel.getOrPut(channel) {
            ConcurrentLinkedQueue<QueueItem<*>>()
        }
        synchronized(queue) {
            queue.add(item)
        }

        // Calling sendNext after every add starts the send at once when the channel is idle;
        // otherwise the item waits until the running send's callback calls sendNext.
        sendNext(channel)
    }

    /**
     * Drops an item that has not been taken yet; an item already removed by sendNext is no longer
     * in the queue, so this has no effect on it, and a channel without a queue is ignored.
     */
    fun remove(channel: a_2, item: QueueItem<*>) {
        Logger.devFormatted("remove(channelUrl: ${channel.W()}, item: $item)")

        queuesByChannel[channel]?.also {
            synchronized(it) {
                it.remove(item)
            }
        }
    }

    /**
     * Sends the head of the channel's queue unless a message of that channel is already being sent
     * or the head is still waiting for its upload to complete.
     */
    @Synchronized
    fun sendNext(channel: a_2) {
        // sendNext is synchronized on this object, so checking and setting the flag cannot
        // interleave with another sendNext call.
        if (sendingChannels[channel] == true) {
            Logger.devFormatted("sendFileMessageWithOrder: return early because it's already sending")
            return
        }
        sendingChannels[channel] = true

        val queue =
            queuesByChannel[channel] ?: run {
                // With no queue for the channel there is nothing to send, so the flag is cleared
                // again; leaving it true would block every later send for this channel.
                Logger.devFormatted("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
                sendingChannels[channel] = false
                return
            }
        var targetItem: QueueItem<*>? = null

        synchronized(queue) {
            targetItem = queue.peek()
            Logger.devFormatted("sendFileMessageWithOrder: peeked: $targetItem, ${targetItem?.let { "reqId=${it.sendFileMessageData.pendingMessage.requestId}, Ready=${it.command != null}" }}")
            // For example, if A (command null) and B (command ready) are queued in that order,
            // sendNext peeks A, clears the flag and returns, so B is not sent before sendNext is
            // called again after A's command is set.
            if (targetItem?.command == null) {
                Logger.devFormatted("sendFileMessageWithOrder: command is null. waiting for upload to complete. $targetItem")
                sendingChannels[channel] = false
                return
            }
            // The head is removed before it is sent so that a later sendNext never sends it twice;
            // the flag stays true until the send's callback runs.
            queue.remove(targetItem)
        }

        // targetItem is a var assigned inside the synchronized block, so it is copied into vals
        // here; the null cases have already returned inside that block.
        val item = targetItem ?: return
        val command = item.command ?: return
        // The callback reports the result to the item's handler first, then clears the flag and
        // calls sendNext again. Each completed send therefore pulls the next ready item until the
        // queue is empty or its head is not yet ready.
        sendCommand(channel, command, item) { result, fromApi ->
            Logger.devFormatted("sendFileMessageWithOrder: onSent $result, fromApi=$fromApi")

            item.handler(result, fromApi)

            // Unset flag and send next.
            sendingChannels[channel] = false
            sendNext(channel)
        }
    }
}
