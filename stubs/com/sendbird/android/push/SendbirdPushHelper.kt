// Stand-in for the chat SDK's push helper (com.sendbird.android.push.SendbirdPushHelper; its companion has the
// short form `a`), written from the chat layer's callers: the layer tells it of each message received over
// the websocket (c), so that a push for a message already delivered that way can be recognised (b) and not
// shown twice. It keeps the ids of the latest received messages.
package com.sendbird.android.push

import app.message2.BaseMessage

class SendbirdPushHelper private constructor() {
    companion object a {
        private const val MAX_KEPT = 100
        private val received = LinkedHashSet<Long>()

        /** Notes that [message] arrived over the websocket. */
        fun c(message: BaseMessage) {
            if (message.messageId <= 0L) return
            synchronized(received) {
                received.remove(message.messageId)
                received.add(message.messageId)
                while (received.size > MAX_KEPT) received.remove(received.first())
            }
        }

        /** Whether the message with [messageId] was already received over the websocket. */
        fun b(messageId: Long): Boolean = synchronized(received) { messageId in received }
    }
}
