/*
 * Gets a PropertyStatusStore for a credential key and user id.
 */
package credentials

import com.nortavo.neighborfavor.runner.features.credentials.data.api.PropertyStatusStore

interface CredentialRepository {
    fun getCredential(credentialKey: String, userId: String): PropertyStatusStore
}
