/*
 * Holds a bank account already on file, with last-four identifiers, address, birth date and legal
 * name.
 */
package bank

import java.time.LocalDate

public data class BankAccountOnFile(
    val id: String,
    val type: String,
    val customerId: String,
    val bankName: String?,
    val bankType: String,
    val bankLastFour: String,
    val streetAddress: String,
    val postalCode: String?,
    val ssnLastFour: String?,
    val dob: LocalDate,
    val legalFirstName: String,
    val legalLastName: String
)
