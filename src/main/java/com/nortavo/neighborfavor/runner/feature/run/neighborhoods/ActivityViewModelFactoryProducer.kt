/*
 * Looks the factory up on each call rather than once; requireActivity() throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the hosting Activity's default `ViewModelProvider.Factory`.
 */
class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
