/*
 * Implements BankAccountService2 on top of BankAccountService. Each call returns a Result, and
 * coroutine cancellation is rethrown instead of being wrapped. Saving runs in a fixed order:
 * accept the terms of service, create a payment-provider token from the routing and account
 * numbers, then submit that token with the holder details and map the response.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl

import bank.BankAccountOnFile
import bank.BankAccountToSet
import bank.BankAccountService2

import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.api.PaymentProviderException
import com.stripe.android.core.exception.StripeException

import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException

class BankAccountsRepoImpl(
    private val service: BankAccountService,
    private val createToken: CreateBankAccountTokenUseCase
) : BankAccountService2 {
    override suspend fun listAccounts(runnerId: String): Result<List<BankAccountOnFile>> {
        return try {
            service.bankAccounts(runnerId).toBankAccounts().let { Result.success(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun saveAccount(bankAccount: BankAccountToSet): Result<BankAccountOnFile> {
        return try {
            // Terms are accepted first. If this call throws, no token is created and no account is
            // set.
            service.acceptToS(bankAccount.runnerId, "stripe")

            // Payment provider errors are reported as PaymentProviderException
            val token = try {
                createToken.createToken(bankAccount.routingNumber, bankAccount.accountNumber)
            } catch (e: StripeException) {
                throw PaymentProviderException(e)
            }

            service.setStripeBankAccount(
                runnerId = bankAccount.runnerId,
                stripeToken = token,
                firstName = bankAccount.firstName,
                lastName = bankAccount.lastName,
                dob = DateTimeFormatter.ISO_LOCAL_DATE.format(bankAccount.dob),
                streetAddress = bankAccount.streetAddress,
                postalCode = bankAccount.postalCode,
                ssnLastFour = bankAccount.ssn,
                isPrimaryHolder = bankAccount.isPrimaryAccountHolder.toString()
            )
                .toBankAccount()
                .let { Result.success(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
