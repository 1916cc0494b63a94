/*
 * Sealed base for received message and file commands that passes through the fallback-API flag,
 * which is false by default.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType

sealed class ReceivedBaseCommand(
    commandType: CommandType,
    payload: String,
    fromFallbackApi: Boolean = false
) : ReceiveSbCommand(commandType, payload, fromFallbackApi)
