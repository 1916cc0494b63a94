/*
 * Wraps a READ command payload and converts its JSON into a ReadStatus once, at construction.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType
import app.sendbird.connection.ConnectionManager
import app.notification2.ReadStatus

class ReadStatusCommand(context: ConnectionManager, payload: String) :
    ReceiveSbCommand(CommandType.READ, payload) {

    val readStatus = ReadStatus.fromJson(context, json)
}
