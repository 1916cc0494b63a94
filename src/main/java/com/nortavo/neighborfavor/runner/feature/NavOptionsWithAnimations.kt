/*
 * Navigation options block that sets the enter, exit, pop-enter and pop-exit animations on the
 * builder it receives, using fixed resource ids written as raw integers.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1

internal object NavOptionsWithAnimations : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        configure(navOptions)
    }

    private fun configure(navOptions: NavOptionsBuilder) {
        // Animation resource ids
        navOptions.anim { anim ->
            anim.enter = 2130772024
            anim.exit = 2130772028
            anim.popEnter = 2130772025
            anim.popExit = 2130772029
        }
    }
}
