/*
 * Carries the full input for saving an account: holder details, full SSN, account and routing
 * numbers.
 */
package bank

import java.time.LocalDate

public data class BankAccountToSet(
    val runnerId: String,
    val firstName: String,
    val lastName: String,
    val dob: LocalDate,
    val streetAddress: String,
    val postalCode: String,
    val ssn: String,
    val accountNumber: String,
    val routingNumber: String,
    val isPrimaryAccountHolder: Boolean
)
