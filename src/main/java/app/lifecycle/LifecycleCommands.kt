package app.lifecycle

import app.command.Command

/**
 * What the app's state (foreground, background, network) tells the connection.
 */
object ForegroundCommand : Command

object BackgroundCommand : Command

/** The network came back: check the session. */
object CheckSessionCommand : Command

/** The network went away. */
object RefreshStateCommand : Command
