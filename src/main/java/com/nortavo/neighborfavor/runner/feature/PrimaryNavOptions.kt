package com.nortavo.neighborfavor.runner.feature

import androidx.navigation.NavOptionsBuilder
import navoptions.NavOptionsPresets

/**
 * Applies the primary nav options to a nav options builder
 */
internal object PrimaryNavOptions : Function1<NavOptionsBuilder, Unit> {

    /**
     * As a Function1, this object can be passed where a NavOptionsBuilder.() -> Unit block is
     * expected. It holds no state.
     */
    override fun invoke(builder: NavOptionsBuilder) = applyNavOptions(builder)

    private fun applyNavOptions(navOptionsBuilder: NavOptionsBuilder) {
        with(NavOptionsPresets) {
            applyDefault(navOptionsBuilder)
        }
    }

}
