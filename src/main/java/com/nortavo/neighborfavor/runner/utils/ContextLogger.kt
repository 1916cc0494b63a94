package com.nortavo.neighborfavor.runner.utils

import android.content.Context

/** Logs a message under a tag, prefixed with the class of the context it comes from. */
object ContextLogger {

    @JvmStatic
    fun logMessage(context: Context, tag: String, message: String) {
        LogHelper.log(tag, "%s: %s", context.javaClass.simpleName, message)
    }
}
