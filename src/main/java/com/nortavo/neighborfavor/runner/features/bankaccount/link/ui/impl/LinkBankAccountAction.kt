/*
 * Defines every user event the bank-account linking screen can emit. Each *Changed type carries
 * the new field value, while BackClicked, NextClicked and ErrorDismissed carry nothing. Because
 * the interface is sealed, a `when` over it can be exhaustive, so adding a type forces every such
 * handler to cover it.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import java.time.LocalDate

sealed interface LinkBankAccountAction {
    data class ZipCodeChanged(val zipCode: String) : LinkBankAccountAction
    data class AddressLine1Changed(val addressLine1: String) : LinkBankAccountAction
    data class SsnLastFourChanged(val lastFour: String) : LinkBankAccountAction
    data class IsPrimaryAccountHolderChanged(val primaryAccountHolder: Boolean) :
        LinkBankAccountAction
    /**
     * The date of birth arrives as a LocalDate, not as raw text.
     */
    data class DateOfBirthChanged(val dateOfBirth: LocalDate) : LinkBankAccountAction
    data class AccountNumberChanged(val accountNumber: String) : LinkBankAccountAction
    data class ConfirmAccountNumberChanged(val accountNumber: String) : LinkBankAccountAction
    data class ConfirmRoutingNumberChanged(val routingNumber: String) : LinkBankAccountAction
    data class RoutingNumberChanged(val routingNumber: String) : LinkBankAccountAction
    data class FirstNameChanged(val firstName: String) : LinkBankAccountAction
    data class LastNameChanged(val lastName: String) : LinkBankAccountAction
    data object BackClicked : LinkBankAccountAction
    data object NextClicked : LinkBankAccountAction
    data object ErrorDismissed : LinkBankAccountAction
}
