/*
 * Returns the Activity's store, so view models obtained through it are shared with that Activity;
 * requireActivity() throws when detached.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting Activity's [ViewModelStore].
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
