/*
 * Received MESG command that hands its payload and fallback flag to ReceivedBaseCommand.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType

class ReceivedMessageCommand(payload: String, fromFallbackApi: Boolean = false) :
    ReceivedBaseCommand(
        CommandType.MESG,
        payload,
        fromFallbackApi
    )
