package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.squareup.moshi.JsonClass

/** Representation of a runner's bank account. */
@JsonClass(generateAdapter = true)
data class BankAccount(
    val runnerId: String,
    val firstName: String,
    val lastName: String,
    val dob: String,
    val streetAddress: String? = null,
    val postalCode: String? = null,
    val ssn: String? = null,
    val accountNumber: String? = null,
    val routingNumber: String? = null,
    val isPrimaryAccountHolder: Boolean = false,
) {
    /** Returns a copy with the SSN, account number and routing number cleared. */
    fun withoutSensitiveFields(): BankAccount {
        // Only these three are cleared; names, date of birth, street address and postal code stay
        // in the copy.
        return copy(
            ssn = null,
            accountNumber = null,
            routingNumber = null
        )
    }
}
