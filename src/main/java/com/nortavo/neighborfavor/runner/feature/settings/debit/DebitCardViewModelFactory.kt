/*
 * Builds the requested view model by reflection through its public constructor taking only a
 * DepositPreferencesInteractor; any other constructor shape throws.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor

class DebitCardViewModelFactory(private val interactor: DepositPreferencesInteractor) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(DepositPreferencesInteractor::class.java).newInstance(interactor)
    }
}
