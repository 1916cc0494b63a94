package app.json

/**
 * A copy of the collection as a list, so later changes to the original do not show; null stays null.
 */
fun <T> Collection<T>?.copyToList(): List<T>? = this?.toList()
