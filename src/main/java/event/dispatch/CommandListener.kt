/*
 * Receives a command and signals completion by invoking the supplied handler.
 */
package event.dispatch

import app.command.Command

fun interface CommandListener {
    fun handleCommand(command: Command, completionHandler: () -> Unit)
}
