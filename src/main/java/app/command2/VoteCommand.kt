package app.command2

import com.sendbird.android.internal.network.commands.CommandType

/**
 * This class represents vote command.
 */
@Suppress("unused")
class VoteCommand(payload: String) :
    ReceiveSbCommand(CommandType.VOTE, payload)
