/*
 * Builds the requested view model by reflection, calling its public constructor that takes a
 * DepositPreferencesInteractor and an AccountManager; a class without that exact constructor makes
 * getConstructor throw NoSuchMethodException.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor

class DebitCardCodeViewModelFactory(
    private val interactor: DepositPreferencesInteractor,
    private val accountManager: AccountManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(
            DepositPreferencesInteractor::class.java,
            AccountManager::class.java
        ).newInstance(interactor, accountManager)
    }
}
