/*
 * Turns one raw payload string into a typed received command. The four-character prefix is matched
 * against CommandType enum names in a fixed if-else chain, and the rest of the string goes to the
 * matching command's constructor or parse function. Some commands also receive the
 * ConnectionManager. A failure while building a command is logged and yields null. Before
 * returning, any unread-count command carried by the result goes through the EventDispatcher, so
 * listeners see it before the caller gets the command.
 */
package app.command

import app.chat.log.Logger
import app.command2.AddEditCommand
import app.command2.AdminMessageCommand
import app.command2.BroadcastCommand
import app.command2.ChannelEventCommand
import app.command2.DeleteMessageCommand
import app.command2.DeliveryReceiptCommand
import app.command2.EnterCommand
import app.command2.ErrorCommand
import app.command2.LoginCommand2
import app.command2.MemberCountCommand
import app.command2.MessageReceiptCommand
import app.command2.PollEditCommand
import app.command2.ReadReceiptCommand
import app.command2.ReadStatusCommand
import app.command2.ReceiveSbCommand
import app.command2.ReceivedExitCommand
import app.command2.ReceivedFediUpdateCommand
import app.command2.ReceivedFileCommand
import app.command2.ReceivedMediUpdateCommand
import app.command2.ReceivedMessageCommand
import app.command2.ReceivedThreadInfoCommand
import app.command2.SessionExpiredCommand
import app.command2.UserEventCommand
import app.command2.VoteCommand
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.internal.network.commands.CommandType
import event.dispatch.EventDispatcher

class DefaultCommandFactory(
    private val context: ConnectionManager,
    private val eventDispatcher: EventDispatcher
) : CommandFactory {

    /**
     * Returns the built command, or null when the prefix matches no known type or building the
     * command throws.
     */
    override fun parse(payload: String): ReceiveSbCommand? {
        // The first four characters name the command type, the rest is its JSON body
        val cmdValue = payload.take(4)

        // Keeps everything after the prefix, e.g. "MESG{\"id\":1}" gives cmdValue "MESG" and json
        // "{\"id\":1}"; a payload of exactly four characters gives an empty body.
        val json = payload.takeLast(payload.length - 4)

        // Stays null unless a branch below finishes assigning it, so a throwing constructor leaves
        // it null.
        var command: ReceiveSbCommand? = null
        try {
            // Comparisons are exact and case-sensitive, so "mesg" falls through to the discard
            // branch.
            if (cmdValue == CommandType.LOGI.name) {
                command = LoginCommand2.parse(context, json)
            } else if (cmdValue == CommandType.READ.name) {
                // READ is the only prefix split two ways: a body for which containsRequestId is
                // true becomes a receipt, and any other body becomes a read-status update.
                command = if (containsRequestId(json)) {
                    ReadReceiptCommand(json)
                } else {
                    ReadStatusCommand(context, json)
                }
            } else if (cmdValue == CommandType.SYEV.name) {
                command = ChannelEventCommand(context, json)
            } else if (cmdValue == CommandType.DLVR.name) {
                command = DeliveryReceiptCommand(json)
            } else if (cmdValue == CommandType.EXPR.name) {
                command = SessionExpiredCommand(json)
            } else if (cmdValue == CommandType.MESG.name) {
                command = ReceivedMessageCommand(json)
            } else if (cmdValue == CommandType.FILE.name) {
                command = ReceivedFileCommand(json)
            } else if (cmdValue == CommandType.BRDM.name) {
                command = BroadcastCommand(json)
            } else if (cmdValue == CommandType.ADMM.name) {
                command = AdminMessageCommand(json)
            } else if (cmdValue == CommandType.MEDI.name) {
                command = ReceivedMediUpdateCommand(json)
            } else if (cmdValue == CommandType.FEDI.name) {
                command = ReceivedFediUpdateCommand(json)
            } else if (cmdValue == CommandType.AEDI.name) {
                command = AddEditCommand(json)
            } else if (cmdValue == CommandType.MRCT.name) {
                command = MessageReceiptCommand(json)
            } else if (cmdValue == CommandType.DELM.name) {
                command = DeleteMessageCommand(json)
            } else if (cmdValue == CommandType.MTHD.name) {
                command = ReceivedThreadInfoCommand(context, json)
            } else if (cmdValue == CommandType.EROR.name) {
                command = ErrorCommand(json)
            } else if (cmdValue == CommandType.USEV.name) {
                command = UserEventCommand(context, json)
            } else if (cmdValue == CommandType.ENTR.name) {
                command = EnterCommand(json)
            } else if (cmdValue == CommandType.EXIT.name) {
                command = ReceivedExitCommand(json)
            } else if (cmdValue == CommandType.MCNT.name) {
                command = MemberCountCommand(json)
            } else if (cmdValue == CommandType.PEDI.name) {
                command = PollEditCommand(json)
            } else if (cmdValue == CommandType.VOTE.name) {
                command = VoteCommand(json)
            } else {
                // Unknown types are logged twice: the type at debug level, the whole payload
                // through the dev formatter.
                Logger.debug("Discard a command: $cmdValue")
                Logger.devFormatted("Discard a command: $payload")
            }
        } catch (e: Exception) {
            // Catching here stops one bad payload from reaching the caller as an exception; parse
            // then returns null.
            Logger.debugThrowable(e)
        }

        // Runs only when both the command and its unreadCountCommand are non-null, and dispatches
        // before the return.
        command?.unreadCountCommand?.let { unreadCountCommand -> eventDispatcher.dispatch(unreadCountCommand) }
        return command
    }

}
