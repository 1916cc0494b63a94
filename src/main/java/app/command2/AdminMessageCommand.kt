/*
 * Wraps a received ADMM payload with no behavior beyond its base class.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType

class AdminMessageCommand(payload: String) :
    ReceivedBaseCommand(CommandType.ADMM, payload)
