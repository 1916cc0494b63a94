/*
 * Holds AutoCloseable resources, some under string keys, and closes all of them once in clear.
 * Putting a resource under a key that is already in use closes the one it replaces. Anything added
 * after clear is closed at once and not stored. The coroutine-scope constructors register the
 * scope under a fixed key, so clear also cancels that scope. The collections are guarded by lock,
 * and isCleared is volatile so the early checks can run outside the lock.
 */
package lifecycle.closeable

import kotlinx.coroutines.CoroutineScope

class CloseableStore {
    private val keyedCloseables: MutableMap<String, AutoCloseable> = LinkedHashMap()
    private val closeables: MutableSet<AutoCloseable> = LinkedHashSet()

    @Volatile
    private var isCleared = false
    /**
     * Used only as the monitor for the synchronized blocks.
     */
    private val lock = ErrorDetails()

    constructor()

    constructor(viewModelScope: CoroutineScope) {
        putCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelScope.asCloseableScope())
    }

    @Suppress("LeakingThis")
    constructor(vararg closeables: AutoCloseable) {
        this.closeables.addAll(closeables)
    }

    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        putCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelScope.asCloseableScope())
        this.closeables.addAll(closeables)
    }

    /**
     * Null is ignored. Any exception thrown by close is wrapped in RuntimeException and rethrown.
     */
    private fun closeResource(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    fun addCloseable(closeable: AutoCloseable) {
        if (isCleared) {
            closeResource(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (isCleared) {
            closeResource(closeable)
            return
        }
        val oldCloseable: AutoCloseable?
        synchronized(lock) {
            oldCloseable = keyedCloseables.put(key, closeable)
        }
        // The replaced resource is closed after the lock is released, so its close runs without
        // holding the monitor.
        closeResource(oldCloseable)
    }

    fun clear() {
        // Calls after the first return without closing anything.
        if (isCleared) {
            return
        }
        isCleared = true
        synchronized(lock) {
            for (closeable in keyedCloseables.values) {
                closeResource(closeable)
            }
            for (closeable in closeables) {
                closeResource(closeable)
            }
            // Only the unkeyed set is emptied; keyed entries remain in the map, and getCloseable
            // can still return them.
            closeables.clear()
        }
    }

    fun <T : AutoCloseable> getCloseable(key: String): T? {
        // The cast is unchecked, so a value of another type under the key fails only where the
        // caller uses it as T.
        return synchronized(lock) { keyedCloseables[key] } as T?
    }
}
