/*
 * Turns an MTHD payload into a ThreadInfoEvent during construction. The inherited json and the
 * ConnectionManager are passed along, and toString puts the event before the base description.
 */
package app.command2

import app.message2.ThreadInfoEvent
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.internal.network.commands.CommandType

class ReceivedThreadInfoCommand(context: ConnectionManager, payload: String) : ReceiveSbCommand(
    commandType = CommandType.MTHD,
    payload = payload
) {
    /**
     * Built as the object is initialized, after the superclass has already set json.
     */
    val threadInfoUpdateEvent = ThreadInfoEvent(
        context = context,
        jsonObject = json,
    )

    override fun toString(): String {
        return "ReceivedThreadInfoCommand(threadInfoUpdateEvent=$threadInfoUpdateEvent) ${super.toString()}"
    }
}
