/*
 * Parses a received MRCT payload and hands its whole JSON object to ReactionEvent as the receipt.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType
import app.message2.ReactionEvent

class MessageReceiptCommand(payload: String) :
    ReceiveSbCommand(CommandType.MRCT, payload) {

    val receipt = ReactionEvent(json)
}
