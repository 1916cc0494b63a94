/*
 * Parses a received DELM payload and exposes its message id.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType
import app.json.getLongOrNull

class DeleteMessageCommand(payload: String) :
    ReceiveSbCommand(CommandType.DELM, payload) {
    /**
     * Nullable rather than defaulted, so callers must handle a payload where msg_id can't be read.
     */
    val messageId: Long? = json.getLongOrNull("msg_id")

    override fun toString(): String {
        return "ReceivedDeleteMessageCommand(messageId=$messageId) ${super.toString()}"
    }
}
