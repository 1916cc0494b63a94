package app.broadcast

import app.json.invokeSafely

class ListenerRegistry<T>(private val runOnThreadOption: Boolean) : Broadcastable<T> {
    /**
     * Keyed by string, so registering under an existing key replaces the earlier listener.
     * LinkedHashMap keeps the key's first position, which sets broadcast order.
     */
    private val listeners = LinkedHashMap<String, ListenerHolder<T>>()

    override fun register(key: String, listener: T, isInternal: Boolean) {
        synchronized(listeners) {
            listeners[key] = ListenerHolder(listener, isInternal)
        }
    }

    override fun unregister(listener: T) {
        removeByIdentity(listener)
    }

    override fun remove(key: String): T? {
        return synchronized(listeners) { listeners.remove(key) }?.listener
    }

    /**
     * Finds only a listener that was stored under its identity hash string as the key.
     */
    override fun removeByIdentity(listener: T): T? {
        return synchronized(listeners) {
            listeners.remove(System.identityHashCode(listener).toString())?.listener
        }
    }

    /**
     * Iterates over a snapshot of listeners and applies [block] to each.
     * When [runOnThreadOption] is set, each call goes through [invokeSafely].
     */
    fun broadcast(block: T.() -> Unit) {
        // The copy is taken under the lock, so listeners can register or remove others during a
        // broadcast. Such changes apply from the next broadcast.
        val snapshot = synchronized(listeners) { listeners.values.toList() }
        for (holder in snapshot) {
            if (runOnThreadOption) {
                invokeSafely(holder.listener) { block(it) }
            } else {
                // Here an exception from one listener stops the remaining listeners from being
                // called.
                block(holder.listener)
            }
        }
    }

    fun forEachListener(block: (T) -> Unit) = broadcast { block(this) }

    /**
     * Removes listeners and returns them.
     *
     * @param clearInternal If true, removes all listeners; otherwise only non-internal ones
     * @return List of triples containing (key, listener, isInternal)
     */
    fun drainListeners(clearInternal: Boolean): List<Triple<String, T, Boolean>> {
        val entries = synchronized(listeners) {
            if (clearInternal) {
                val entriesCopy = listeners.toList()
                listeners.clear()
                entriesCopy
            } else {
                val entriesToClear = listeners.filter { !it.value.isInternal }.toList()
                entriesToClear.forEach { (key, _) -> listeners.remove(key) }
                entriesToClear
            }
        }
        return entries.map { Triple(it.first, it.second.listener, it.second.isInternal) }
    }
}
