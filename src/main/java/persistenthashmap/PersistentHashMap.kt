package persistenthashmap

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf

/**
 * A hash map that is never changed in place, on the served immutable-collections hash map: put and
 * remove return the map with the change.
 */
class PersistentHashMap<K, V> private constructor(
    private val delegate: PersistentMap<K, V>,
) : Map<K, V> by delegate {
    fun put(key: K, value: V): PersistentHashMap<K, V> {
        val updated = delegate.put(key, value)
        return if (updated === delegate) this else PersistentHashMap(updated)
    }

    fun remove(key: K): PersistentHashMap<K, V> {
        val updated = delegate.remove(key)
        return if (updated === delegate) this else PersistentHashMap(updated)
    }

    override fun equals(other: Any?): Boolean = delegate == other

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()

    companion object {
        private val EMPTY = PersistentHashMap<Any?, Any?>(persistentHashMapOf())

        @Suppress("UNCHECKED_CAST")
        fun <K, V> empty(): PersistentHashMap<K, V> = EMPTY as PersistentHashMap<K, V>
    }
}
