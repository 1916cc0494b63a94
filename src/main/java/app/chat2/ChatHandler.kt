package app.chat2

/**
 * Told once whether a connect request reached the chat server and logged the user in.
 */
interface ChatHandler {
    fun onConnected(connected: Boolean)
}
