package logging

import com.google.firebase.messaging.RemoteMessage

/** One log line for a received push message: sender, message id and data payload. */
object MessageFormatter {

    fun format(message: RemoteMessage): String =
        "from=${message.from} id=${message.messageId} data=${message.data}"
}
