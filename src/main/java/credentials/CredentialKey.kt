/*
 * Data class pairing a key string with a user id.
 */
package credentials

data class CredentialKey(
    val key: String,
    val userId: String
)
