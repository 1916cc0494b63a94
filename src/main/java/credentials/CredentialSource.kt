/*
 * Exposes a key and returns a credential string per user id.
 */
package credentials

interface CredentialSource {
    val key: String

    fun getCredentialFor(userId: String): String
}
