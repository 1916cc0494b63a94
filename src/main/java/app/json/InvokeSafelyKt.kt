package app.json

import app.chat.log.Logger

/**
 * Calls [block] with [listener], logging instead of throwing what it throws, so one failing
 * listener does not stop the others.
 */
fun <T> invokeSafely(listener: T, block: (T) -> Unit) {
    try {
        block(listener)
    } catch (e: Exception) {
        Logger.warnThrowable(e)
    }
}
