/*
 * Received MEDI command, which gets its old-value parsing from ReceivedUpdateMessageCommand.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType

class ReceivedMediUpdateCommand(payload: String) : ReceivedUpdateMessageCommand(
    CommandType.MEDI,
    payload,
)
