package connection.event

import app.command.Command
import app.command2.LoginCommand2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.connection.LogoutReason

/**
 * What the connection state machine tells the other chat components when it changes state.
 */
class ConnectingEvent(val userId: String, val accessToken: String?, val waitingBackgroundTask: Boolean = false) : Command

/** The user is logged in, by a connect or a reconnect. */
interface AuthenticatedCommand : Command {
    val logiEventCommand: LoginCommand2.LoginSuccessCommand
    val sessionKey: String? get() = logiEventCommand.key.ifEmpty { null }
    val services get() = logiEventCommand.loginInfo.services
}

class LoggedInEvent(override val logiEventCommand: LoginCommand2.LoginSuccessCommand) : AuthenticatedCommand {
    val loginInfo get() = logiEventCommand.loginInfo
}

class ReconnectingFromLoggedInEvent(override val logiEventCommand: LoginCommand2.LoginSuccessCommand) : AuthenticatedCommand

class DisconnectedEvent(val cause: SendbirdException?) : Command

object IdleEvent : Command

class ReconnectingEvent(val lazyCallNotAllowed: Boolean) : Command

class LogoutEvent(val reason: LogoutReason) : Command
