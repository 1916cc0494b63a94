/*
 * Wraps a received AEDI payload and adds nothing to the update-message handling it inherits.
 */
package app.command2

import com.sendbird.android.internal.network.commands.CommandType

class AddEditCommand(payload: String) :
    ReceivedUpdateMessageCommand(CommandType.AEDI, payload)
