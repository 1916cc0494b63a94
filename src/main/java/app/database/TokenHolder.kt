/*
 * Holds an optional token and expiry time, and can clear the token.
 */
package app.database

interface TokenHolder {
    val token: String?
    val expiresAt: Long?

    fun clearToken()
}
