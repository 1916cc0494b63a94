/*
 * A single process-wide mutable map that any caller can read or change.
 */
package app.store

object SharedStringMap {
    val entries: MutableMap<String, String> = mutableMapOf()
}
