/*
 * Builds per-user keys under the fixed "credentials" prefix; for example, user "u1" maps to
 * "credentials/u1".
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import credentials.CredentialSource

class CredentialsKeyProvider : CredentialSource {
    companion object {
        private val key = "credentials"
    }

    override fun getKey(): String = key

    override fun getCredentialFor(userId: String): String = "${getKey()}/$userId"
}
