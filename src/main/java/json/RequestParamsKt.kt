package json

/**
 * Puts a string parameter of a request; a null value leaves the key out.
 */
fun MutableMap<String, String>.putStringParam(key: String, value: String?) {
    if (value != null) put(key, value)
}

/**
 * Puts a parameter of a request only when the condition holds.
 */
fun <T> MutableMap<String, T>.putParamIf(key: String, value: T, condition: () -> Boolean) {
    if (condition()) put(key, value)
}
