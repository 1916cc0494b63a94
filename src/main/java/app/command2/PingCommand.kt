/*
 * Builds the outgoing PING command, which carries the client's active flag.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

class PingCommand(private val isActive: Boolean) : SendbirdCommand(CommandType.PING) {

    override val body: JsonObject
        get() {
            val obj = JsonObject()
            // The flag is sent as the number 1 or 0, not as a JSON boolean.
            obj.addProperty(
                "active",
                if (isActive) 1 else 0
            )
            return obj
        }
}
