/*
 * Bundles two integer icon values, plain and red-dot, with a credential status and a nullable
 * cached status.
 */
package com.nortavo.neighborfavor.runner.model

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential

data class CredentialStatusIconInfo(
    val standardIcon: Int,
    val iconWithRedDot: Int,
    val status: Credential.Property.Status,
    val cachedStatus: Credential.Property.Status?
)
