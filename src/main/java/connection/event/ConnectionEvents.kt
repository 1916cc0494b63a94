package connection.event

import app.command.Command
import app.command2.LoginCommand2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.connection.LogoutReason

/**
 * What the connection state machine tells the other chat components when it changes state.
 */
class ConnectingEvent(val userId: String, val accessToken: String?) : Command

/** The user is logged in, by a connect or a reconnect. */
interface AuthenticatedCommand : Command

class LoggedInEvent(val logiEventCommand: LoginCommand2.LoginSuccessCommand) : AuthenticatedCommand {
    val loginInfo get() = logiEventCommand.loginInfo
}

class ReconnectingFromLoggedInEvent(val logiEventCommand: LoginCommand2.LoginSuccessCommand) : AuthenticatedCommand

class DisconnectedEvent(val cause: SendbirdException?) : Command

object IdleEvent : Command

class ReconnectingEvent(val lazyCallNotAllowed: Boolean) : Command

class LogoutEvent(val reason: LogoutReason) : Command
