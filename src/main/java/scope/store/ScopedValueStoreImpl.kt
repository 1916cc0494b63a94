package scope.store

import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * Values kept per key object (held weakly, so a value goes once its key is collected), told apart
 * by the key's class and a scope.
 */
class ScopedValueStoreImpl : ScopedValueStore {
    private val values = WeakHashMap<Any, MutableMap<Pair<KClass<*>, Any?>, Any?>>()

    @Synchronized
    override fun <K : Any, V> put(keyClass: KClass<K>, scope: Any, key: K, value: V) {
        values.getOrPut(key) { HashMap() }[keyClass to scope] = value
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <K : Any, V> get(keyClass: KClass<K>, scope: Any, key: K): V =
        values[key]?.get(keyClass to scope) as V

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <K : Any, V> getOrDefault(keyClass: KClass<K>, scope: Any, key: K, defaultValue: () -> V): V {
        val forKey = values[key]
        return if (forKey != null && forKey.containsKey(keyClass to scope)) forKey[keyClass to scope] as V else defaultValue()
    }

    /**
     * The value stored for [key] in [scope], made by [block] and stored on first use.
     */
    @Synchronized
    fun <K : Any> getOrCreate(keyClass: KClass<K>, scope: Any?, key: K, block: () -> Any?): Any? =
        values.getOrPut(key) { HashMap() }.getOrPut(keyClass to scope, block)
}
