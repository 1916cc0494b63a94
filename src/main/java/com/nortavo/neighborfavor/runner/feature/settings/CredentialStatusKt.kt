/*
 * Picks the icon for a credential status. Negative statuses get the red-dot icon only while the
 * status differs from cachedStatus, which flags a change not yet seen. Every other status gets the
 * standard icon.
 */
package com.nortavo.neighborfavor.runner.feature.settings

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status.APPROVED
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status.BANNED
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status.ELIGIBILITY_REVOKED
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status.NOT_APPROVED
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status.NOT_YET_APPROVED
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status.REVIEW_IN_PROCESS
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status.UNKNOWN
import com.nortavo.neighborfavor.runner.model.CredentialStatusIconInfo

/**
 * The when has no else branch, so each Status value must appear in a branch, and a new value fails
 * compilation until it is placed.
 */
fun CredentialStatusIconInfo.pickStatusCode(): Int = when (status) {
    BANNED,
    ELIGIBILITY_REVOKED,
    NOT_APPROVED,
    NOT_YET_APPROVED -> {
        // For example, status BANNED with cachedStatus APPROVED gives iconWithRedDot; once
        // cachedStatus is also BANNED, standardIcon returns.
        if (status != this.cachedStatus) {
            this.iconWithRedDot
        } else {
            this.standardIcon
        }
    }

    REVIEW_IN_PROCESS,
    APPROVED,
    UNKNOWN -> standardIcon
}
