/*
 * Wraps the JSON object of a received command that carries unread_cnt.
 */
package app.command2

import com.google.gson.JsonObject
import app.command.Command

class UnreadCountCommand(val json: JsonObject) : Command {
    override fun toString(): String {
        return "ReceiveUnreadCountCommand(json=$json)"
    }
}
