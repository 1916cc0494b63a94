package com.nortavo.neighborfavor.runner.utils

/**
 * Logs [throwable] with [message] under [tag] through [LogHelper].
 */
fun logError(tag: String, throwable: Throwable, message: String?) {
    LogHelper.logError(tag, throwable, message)
}
