package app.json

/**
 * Runs [block] with the handler when one is set; does nothing when it is null.
 */
inline fun <T> T?.runHandler(block: (T) -> Unit) {
    if (this != null) block(this)
}
