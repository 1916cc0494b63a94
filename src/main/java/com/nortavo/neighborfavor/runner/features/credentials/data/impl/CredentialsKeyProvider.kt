/*
 * Supplies the fixed key "credentials" and builds each user's credential string as key, slash, id:
 * "42" gives "credentials/42".
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import credentials.CredentialSource

class CredentialsKeyProvider : CredentialSource {
    companion object {
        private val key = "credentials"
    }

    override val key: String get() = Companion.key

    override fun getCredentialFor(userId: String): String = "$key/$userId"
}
