/*
 * Provides one shared navigation-options block that sets fixed enter, exit, pop-enter and pop-exit
 * animations on any NavOptionsBuilder it is invoked with.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1

/**
 * As a Function1 object, it can be handed over directly wherever an options lambda is expected.
 */
internal object NavOptionsWithAnimations : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        configure(navOptions)
    }

    private fun configure(navOptions: NavOptionsBuilder) {
        // Animation resource ids
        navOptions.anim {
            enter = 2130772024
            exit = 2130772028
            popEnter = 2130772025
            popExit = 2130772029
        }
    }
}
