/*
 * Navigation options block that applies the default preset from NavOptionsPresets to the builder
 * it receives; invoke only forwards to configure.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1
import navoptions.NavOptionsPresets

internal object NavOptionsBlockJ : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        configure(navOptions)
    }

    private fun configure(navOptions: NavOptionsBuilder) {
        NavOptionsPresets.applyDefault(navOptions)
    }
}
