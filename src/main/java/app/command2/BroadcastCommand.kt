/*
 * Wraps a received BRDM payload with no behavior beyond its base class.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType

class BroadcastCommand(payload: String) :
    ReceivedBaseCommand(CommandType.BRDM, payload)
