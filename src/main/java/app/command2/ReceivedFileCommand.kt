/*
 * Received FILE command that hands its payload and fallback flag (false by default) to
 * ReceivedBaseCommand.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType

class ReceivedFileCommand(payload: String, fromFallbackApi: Boolean = false) : ReceivedBaseCommand(
    commandType = CommandType.FILE,
    payload = payload,
    fromFallbackApi = fromFallbackApi
)
