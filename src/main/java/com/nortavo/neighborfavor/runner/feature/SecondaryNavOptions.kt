package com.nortavo.neighborfavor.runner.feature

import androidx.navigation.NavOptionsBuilder
import navoptions.NavOptionsPresets

/**
 * Applies the secondary nav options to a nav options builder
 */
internal object SecondaryNavOptions : Function1<NavOptionsBuilder, Unit> {

    /**
     * Same shape as PrimaryNavOptions, but applies the initializer's secondary options.
     */
    override fun invoke(builder: NavOptionsBuilder) = applyNavOptions(builder)

    private fun applyNavOptions(navOptionsBuilder: NavOptionsBuilder) {
        with(NavOptionsPresets) {
            applyAlternate(navOptionsBuilder)
        }
    }

}
