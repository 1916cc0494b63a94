// Stand-in for the chat UIKit's channel view model (obfuscated com.sendbird.uikit.vm.L_2), written from the
// chat screen: the screen's channel (y) and its messages, loaded with the list params (x0, which a screen
// may narrow). Getting ready finds the channel through the chat's channels (its cache, else the chat server's
// API) and reports an error when there is none; from then on the messages received on the channel that fit
// the list params join the list. sendUserMessage sends the input's text over the connection, shown pending
// until the server's acknowledgement replaces it. Messages that only exist on this device (failed or pending
// sends) are removed locally (x), while resending (V) and removing a sent message report a
// connection-required error.
package com.sendbird.uikit.vm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.groupchannel.MessageListParams
import app.message2.BaseMessage
import channel.cache.getChannelWithDefaults
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.UserMessageCreateParams
import handler.ChannelBroadcaster
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.model.ReadyStatus

open class L_2(private val channelUrl: String, private val messageListParams: MessageListParams?) : ViewModel() {
    private var channel: GroupChannel? = null
    private val messages = MutableLiveData<List<BaseMessage>>(emptyList())

    /** The messages shown, oldest first. */
    val messageList: LiveData<List<BaseMessage>>
        get() = messages

    /** The list params the messages are loaded with: the screen's own, or the newest 40 before and after. */
    open fun x0(): MessageListParams =
        messageListParams?.copy() ?: MessageListParams(DEFAULT_PAGE_SIZE, DEFAULT_PAGE_SIZE).also { it.reverse = false }

    /** The channel, once known. */
    fun y(): GroupChannel? = channel

    private val main = Handler(Looper.getMainLooper())
    private val handlerKey = "uikit_channel_${System.identityHashCode(this)}"

    private val channelHandler = object : ChannelBroadcaster() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            if (channel.url == channelUrl && x0().accepts(message)) main.post { put(message) }
        }
    }

    /** Adds [message] to the list, or puts it in place of the one with its request id. */
    private fun put(message: BaseMessage) {
        val list = messages.value.orEmpty()
        val index = list.indexOfFirst { it.requestId.isNotEmpty() && it.requestId == message.requestId }
        messages.value = if (index >= 0) list.toMutableList().also { it[index] = message } else list + message
    }

    /** Gets the screen ready: [onReady] hears on the main thread whether the channel is known. */
    fun authenticate(onReady: (ReadyStatus) -> Unit) {
        Thread {
            val channelManager = SendbirdChat.main?.channelManager
            val found = try {
                channelManager?.getChannelWithDefaults(ChannelType.GROUP, false, channelUrl, true) as? GroupChannel
            } catch (e: SendbirdException) {
                null
            }
            if (found != null) channelManager?.channelBroadcaster?.register(handlerKey, channelHandler, false)
            main.post {
                channel = found
                onReady(if (found != null) ReadyStatus.READY else ReadyStatus.ERROR)
            }
        }.start()
    }

    /** Sends [params] on the channel: shown pending, then as the server acknowledged it (or failed). */
    fun sendUserMessage(params: UserMessageCreateParams) {
        val channel = channel ?: return
        val pending = try {
            channel.sendUserMessage(params) { message, _ -> main.post { put(message) } }
        } catch (e: SendbirdException) {
            return
        }
        put(pending)
    }

    override fun onCleared() {
        SendbirdChat.main?.channelManager?.channelBroadcaster?.remove(handlerKey)
        super.onCleared()
    }

    /** Resends a failed message; [onError] hears why it could not be. */
    fun V(message: BaseMessage, onError: (SendbirdException) -> Unit) {
        onError(SendbirdConnectionRequiredException("Resending ${message.requestId} needs the chat server."))
    }

    /**
     * Removes [message]: one that never reached the server leaves the list at once; a sent one needs
     * the server, and [onError] hears that.
     */
    fun x(message: BaseMessage, onError: (SendbirdException) -> Unit) {
        if (message.sendingStatus == SendingStatus.FAILED || message.sendingStatus == SendingStatus.PENDING) {
            messages.value = messages.value.orEmpty().filterNot { it.requestId == message.requestId }
        } else {
            onError(SendbirdConnectionRequiredException("Removing message ${message.messageId} needs the chat server."))
        }
    }

    private companion object {
        const val DEFAULT_PAGE_SIZE = 40
    }
}
