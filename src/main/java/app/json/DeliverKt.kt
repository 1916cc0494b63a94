package app.json

/**
 * Hands the receiver to the block on the main thread (at once when already there).
 */
fun <T> T.deliver(block: (T) -> Unit) = runOnMainThread(block)
