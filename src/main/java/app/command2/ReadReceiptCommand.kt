/*
 * Parses a received READ payload for its ts value, which defaults to 0 when absent.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType
import app.json.getLongOrDefault

class ReadReceiptCommand(payload: String) :
    ReceiveSbCommand(CommandType.READ, payload) {
    private val ts = json.getLongOrDefault("ts", 0L)
}
