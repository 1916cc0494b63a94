package app.json

/**
 * Puts [value] under [key] only when it is not null.
 */
internal fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) put(key, value)
}
