/*
 * Builds a push-payload Sendbird model from a group channel and one of its messages. toSendbird is
 * the only public entry point: it converts the channel and the message's sender through private
 * helpers, derives a type code from the message class, and fills the other fields with empty
 * strings, nulls or zero.
 */
package app.chat3

import com.brivodor.delivery.shared.chat.models.push.Channel
import com.brivodor.delivery.shared.chat.models.push.Recipient
import com.brivodor.delivery.shared.chat.models.push.Sendbird
import com.brivodor.delivery.shared.chat.models.push.Sender
import com.sendbird.android.channel.GroupChannel
import app.message2.UserMessage
import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.FileMessage

object SendbirdMapper {

    private fun toChannel(groupChannel: GroupChannel): Channel {
        return Channel(
                groupChannel.T1(),
                groupChannel.W(),
                groupChannel.y1(),
                groupChannel.U(),
                groupChannel.I()
        )
    }

    /**
     * Each sender field read through e0() becomes null when e0() returns null; the second field is
     * always null and the last always false.
     */
    private fun toSender(baseMessage: BaseMessage): Sender {
        return Sender(
                baseMessage.e0()?.h(),
                null,
                baseMessage.e0()?.e(),
                baseMessage.e0()?.g(),
                false
        )
    }

    private fun buildTitle(sender: Sender): String {
        // A null sender name yields "Message from null", because Kotlin string templates print
        // null as text.
        return "Message from ${sender.name}"
    }

    private fun messageType(baseMessage: BaseMessage): String {
        // Any message class other than these three maps to an empty type code.
        return when (baseMessage) {
            is UserMessage -> "MESG"
            is FileMessage -> "FILE"
            is AdminMessage -> "ADMM"
            else -> ""
        }
    }

    fun toSendbird(groupChannel: GroupChannel, baseMessage: BaseMessage): Sendbird {
        val channel = toChannel(groupChannel)
        val msgType = messageType(baseMessage)
        val sender = toSender(baseMessage)
        // The recipient's fields stay empty; only the channel, sender, title and message values
        // carry real data.
        val recipient = Recipient("", "")
        val title = buildTitle(sender)
        return Sendbird(
                "",
                "",
                "",
                channel,
                groupChannel.D().name,
                baseMessage.x(),
                "",
                null,
                null,
                baseMessage.I(),
                baseMessage.M(),
                "",
                title,
                recipient,
                sender,
                null,
                msgType,
                0
        )
    }

}
