package scope.store

import kotlin.reflect.KClass

/**
 * In-memory ScopedValueStore: one map entry per key class, scope and key. Safe to share between
 * threads.
 */
class ScopedValueStoreImpl : ScopedValueStore {
    private val values = HashMap<Triple<KClass<*>, Any, Any>, Any?>()

    override fun <K : Any, V> put(keyClass: KClass<K>, scope: Any, key: K, value: V) {
        synchronized(values) { values[Triple(keyClass, scope, key)] = value }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <K : Any, V> get(keyClass: KClass<K>, scope: Any, key: K): V =
        synchronized(values) { values[Triple(keyClass, scope, key)] as V }

    @Suppress("UNCHECKED_CAST")
    override fun <K : Any, V> getOrDefault(keyClass: KClass<K>, scope: Any, key: K, defaultValue: () -> V): V =
        synchronized(values) {
            val entry = Triple<KClass<*>, Any, Any>(keyClass, scope, key)
            if (values.containsKey(entry)) values[entry] as V else defaultValue()
        }
}
