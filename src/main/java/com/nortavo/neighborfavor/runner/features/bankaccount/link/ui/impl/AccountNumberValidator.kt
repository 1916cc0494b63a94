package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

/** A US bank account number: 4 to 17 digits. */
class AccountNumberValidator {
    fun isValid(accountNumber: String): Boolean =
        accountNumber.length in 4..17 && accountNumber.all { it.isDigit() }
}
