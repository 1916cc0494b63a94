/*
 * Parses a received PEDI payload and exposes its poll object, or null when the payload has none.
 */
package app.command2

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType
import app.json.getJsonObjectOrNull

class PollEditCommand(payload: String) :
    ReceiveSbCommand(CommandType.PEDI, payload) {

    val poll: JsonObject? = json.getJsonObjectOrNull("poll")
}
