package com.nortavo.neighborfavor.runner.utils

import app.logging2.Logger as AppLogger

/**
 * Short logging calls for screens, passed on to the app logger. Calls without a tag log under
 * TAG; report logs a caught throwable at error level with a message saying what failed.
 */
object Logger {
    private const val TAG = "FavorLog"

    fun debug(message: String) = AppLogger.debug(TAG, message)

    fun debug(tag: String, message: String) = AppLogger.debug(tag, message)

    fun info(message: String) = AppLogger.infoWithFields(TAG, message)

    fun error(tag: String, throwable: Throwable) =
        AppLogger.error(tag, throwable.message ?: throwable.toString(), throwable)

    fun errorWithMessage(tag: String, throwable: Throwable, message: String) =
        AppLogger.error(tag, message, throwable)

    fun report(throwable: Throwable, message: String) = AppLogger.error(TAG, message, throwable)
}
