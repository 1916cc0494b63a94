/*
 * Parses an incoming DLVR payload and exposes its "updated" object, an empty JsonObject by
 * default, as a map of long values built anew on each call.
 */
package app.command2

import app.json.getJsonObjectOrDefault
import app.json.getLongMap
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType

internal class DeliveryReceiptCommand(payload: String) : ReceiveSbCommand(CommandType.DLVR, payload) {
    fun getUpdatedTimestamps() = json.getJsonObjectOrDefault("updated", JsonObject()).getLongMap()
}
