/*
 * Creates a bank account token with the Stripe client and returns its id. The callback API of
 * createBankAccountToken is wrapped in suspendCoroutine, so the caller suspends until onSuccess or
 * onError resumes it.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl

import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Token

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CreateBankAccountTokenUseCaseImpl(private val stripe: Stripe) : CreateBankAccountTokenUseCase {
    private suspend fun createBankAccountToken(
        routingNumber: String,
        accountNumber: String
    ): Token =
        suspendCoroutine { continuation ->
            val countryCode = "US"
            val currency = "usd"
            val accountHolderName: String? = null
            val accountHolderType: BankAccountTokenParams.Type? = null
            val bankAccountTokenParams = BankAccountTokenParams(
                country = countryCode,
                currency = currency,
                accountNumber = accountNumber,
                accountHolderName = accountHolderName,
                accountHolderType = accountHolderType,
                routingNumber = routingNumber
            )
            stripe.createBankAccountToken(
                bankAccountTokenParams,
                callback = object : ApiResultCallback<Token> {
                    override fun onSuccess(result: Token) {
                        continuation.resume(result)
                    }

                    override fun onError(e: Exception) {
                        // The callback's exception is thrown at the suspension point, where
                        // BankAccountsRepoImpl turns a StripeException into a
                        // PaymentProviderException.
                        continuation.resumeWithException(e)
                    }

                }
            )
        }

    /**
     * Only the token's id is returned. It is the value posted as stripe_token.
     */
    override suspend fun createToken(routingNumber: String, accountNumber: String): String =
        createBankAccountToken(routingNumber, accountNumber).id
}
