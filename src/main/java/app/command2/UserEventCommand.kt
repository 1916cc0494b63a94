/*
 * Wraps an incoming USEV payload and builds a UserEvent from the connection manager and the parsed
 * JSON at construction.
 */
package app.command2

import app.session2.UserEvent
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.internal.network.commands.CommandType

internal class UserEventCommand(context: ConnectionManager, payload: String) : ReceiveSbCommand(CommandType.USEV, payload) {
    val handler: UserEvent = UserEvent(context, json)
}
