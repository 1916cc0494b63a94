// Stand-in for the chat UIKit's channel view model (obfuscated com.sendbird.uikit.vm.L_2), written from the
// chat screen: the screen's channel (y) and its messages, loaded with the list params (x0, which a screen
// may narrow). No channel service is reachable from here: getting ready reports an error while no channel
// is known; messages that only exist on this device (failed or pending sends) are removed locally (x),
// while resending (V) and removing a sent message need the server and report a connection-required error.
package com.sendbird.uikit.vm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.groupchannel.MessageListParams
import app.message2.BaseMessage
import com.sendbird.android.channel.GroupChannel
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

    /** Gets the screen ready: [onReady] hears on the main thread whether the channel is known. */
    fun authenticate(onReady: (ReadyStatus) -> Unit) {
        val status = if (channel != null && channel?.url == channelUrl) ReadyStatus.READY else ReadyStatus.ERROR
        Handler(Looper.getMainLooper()).post { onReady(status) }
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
