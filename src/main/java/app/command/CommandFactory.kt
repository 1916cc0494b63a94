/*
 * Contract for turning a raw payload string into a received command, or null.
 */
package app.command

import app.command2.ReceiveSbCommand

interface CommandFactory {
    fun parse(payload: String): ReceiveSbCommand?
}
