package app.locale

/**
 * Log tag of the locale classes.
 */
object LocaleLogTag {
    fun get(): String = "Locale"
}
