package sync

/**
 * Monitor object that locale caches synchronize on.
 */
class LocaleLock

/**
 * Hands every caller the same LocaleLock.
 */
object LocaleLockProvider {
    private val lock = LocaleLock()

    fun get(): LocaleLock = lock
}
