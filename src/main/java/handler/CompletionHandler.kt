package handler

/**
 * Told once when an operation (connect, disconnect, logout) has finished.
 */
fun interface CompletionHandler {
    fun onComplete()
}
