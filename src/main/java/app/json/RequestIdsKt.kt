package app.json

import java.util.UUID

/**
 * A new unique request id, matching a sent command or message with the server's answer to it.
 */
fun generateRequestId(): String = UUID.randomUUID().toString()
