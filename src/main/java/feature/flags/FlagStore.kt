/*
 * Declares a contract for reading feature flags per user: attribute updates, a refresh, and typed
 * lookups that each take a default.
 */
package feature.flags

interface FlagStore {
    fun updateUserAttributes(userId: String?, attributes: List<Attribute>?)

    fun refresh()

    fun getString(flag: Flag, defaultValue: String): String

    fun getBoolean(flag: Flag, defaultValue: Boolean): Boolean

    suspend fun <T> getValue(flag: Flag, defaultValue: T, clazz: Class<T>): T
}
