package app.expr.path

/**
 * Splits a variable reference ("a.b.0") into its keys.
 */
interface PathParser {

    /**
     * A string splits at dots (an empty string gives no keys), a number is one key, a list takes its
     * first element; anything else gives null.
     */
    fun parsePath(path: Any?): List<String>? = when (path) {
        null -> emptyList()
        is String -> if (path.isEmpty()) emptyList() else path.split(".")
        is Number -> listOf(path.toString())
        is List<*> -> parsePath(path.firstOrNull())
        else -> null
    }
}
