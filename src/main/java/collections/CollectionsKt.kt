package collections

import app.json.copyToList as copy

/**
 * A copy of the collection as a list; null stays null.
 */
fun <T> Collection<T>?.copyToList(): List<T>? = copy()
