package scope.store

import kotlin.reflect.KClass

/**
 * Stores values identified by a key class, a scope object and a key.
 */
interface ScopedValueStore {

    fun <K : Any, V> put(
        keyClass: KClass<K>,
        scope: Any,
        key: K,
        value: V
    )

    /**
     * V is chosen by the caller, not recorded at put, so types must match.
     */
    fun <K : Any, V> get(
        keyClass: KClass<K>,
        scope: Any,
        key: K
    ): V

    fun <K : Any, V> getOrDefault(
        keyClass: KClass<K>,
        scope: Any,
        key: K,
        defaultValue: () -> V
    ): V
}
