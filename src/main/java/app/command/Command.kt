package app.command

/**
 * A websocket command, sent or received. A sent command serializes to the frame written on the
 * socket; a received one has nothing to send and serializes to an empty string.
 */
interface Command {
    fun serialize(): String = ""
}
