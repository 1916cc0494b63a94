package callback

/**
 * An action run when something it waits for has happened.
 */
fun interface Callback {
    fun invoke()
}
