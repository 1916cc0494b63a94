/*
 * Wraps financial API calls and Stripe card tokenization for a runner's deposit preferences,
 * exposing each as an RxJava Single. A caller can turn card details into a Stripe token with
 * createCardToken. It can then ask for a verification code with requestVerificationCode and submit
 * that code together with the token through verifyCode. Payout accounts can also be listed and
 * deleted.
 */
package com.nortavo.neighborfavor.runner.mvp.model.network

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.gsonModel.response.DebitCardResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferencesListResponse
import com.nortavo.neighborfavor.runner.network.service.FinancialService
import com.stripe.android.Stripe
import com.stripe.android.model.Address
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import rx.Single

open class DepositPreferencesInteractor(
    private val accountManager: AccountManager,
    private val api: FinancialService,
    private val stripe: Stripe,
) {

    class InvalidCardException : Throwable() {

        override val message: String?
            get() = "Invalid Card"
    }

    open fun deletePayoutAccount(payoutAccountId: String) =
        api.deletePayoutAccount(payoutAccountId)

    fun getDepositPreferences(): Single<DepositPreferencesListResponse> {
        // Throws NullPointerException when the method is called, not when the Single is
        // subscribed, if no current user is set.
        return api.getDepositPreferencesList(accountManager.currentUser!!.id).toSingle()
    }

    open fun createCardToken(
        number: String,
        month: Int,
        year: Int,
        cvv: String,
        address: String,
        zip: String,
    ): Single<Token> {
        val card = CardParams(
            number, month, year, cvv,
            address = Address.Builder().setLine1(address).setPostalCode(zip).build(),
            currency = "usd"
        )

        // fromCallable defers the blocking Stripe network call until subscription, so the caller's
        // scheduler decides which thread it runs on. Exceptions thrown by Stripe arrive at the
        // subscriber's onError.
        return Single.fromCallable { stripe.createCardTokenSynchronous(card) }
    }

    open fun requestVerificationCode(runnerId: String): Single<Unit> {
        return api.requestCode(runnerId).toSingle()
    }

    open fun verifyCode(runnerId: String, stripeToken: String, code: String): Single<DebitCardResponse> {
        // The payment method type sent with the verification is always credit_card.
        return api.verifyCode(runnerId, "credit_card", stripeToken, code).toSingle()
    }
}
