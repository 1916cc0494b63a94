/*
 * Supplies the bank-account repository, a Retrofit-backed bank-account service and a Stripe
 * client. Each comes from a plain function that takes its dependencies as arguments.
 */
package app.payment.di

import android.content.Context
import retrofit.proxy.RetrofitServiceProxy
import app.store.SharedStringMap
import bank.BankAccountService2
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountService
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountsRepoImpl
import com.stripe.android.Stripe
import retrofit2.Retrofit
import retrofit2.create

object BankModule {

    /**
     * Returns the given implementation unchanged, exposed through the BankAccountService2 type.
     */
    fun provideBankAccountRepository(
        bankAccountsRepoImpl: BankAccountsRepoImpl
    ): BankAccountService2 =
        bankAccountsRepoImpl


    fun provideBankAccountService(
        retrofit: Retrofit
    ): BankAccountService {

        val service =
            retrofit.create<BankAccountService>()

        // The Retrofit-generated instance is handed to RetrofitServiceProxy.createService, and its
        // result is what callers receive.
        return RetrofitServiceProxy
            .createService(
                BankAccountService::class.java,
                service
            )
    }

    /**
     * getValue throws NoSuchElementException when "STRIPE_KEY" is absent, unless the map carries a
     * default.
     */
    fun provideStripe(
        context: Context
    ): Stripe =
        Stripe(
            context = context,
            publishableKey =
                SharedStringMap.entries.getValue("STRIPE_KEY")
        )
}
