package app.chat.log

/** Logs this text at the developer level under the default tag. */
internal fun String.logDev() = Logger.dev(this)

/** Logs this text at the info level under the default tag. */
internal fun String.logInfo() = Logger.infoFormatted(this)
