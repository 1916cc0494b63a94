/*
 * Fills in three of a navigation action's animations: enter, exit and pop-exit.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import androidx.navigation.AnimBuilder
import com.nortavo.neighborfavor.runner.R

/**
 * popEnter is not assigned, so it keeps whatever value the builder already holds.
 */
internal object AnimationConfigurer : (AnimBuilder) -> Unit {

    override fun invoke(anim: AnimBuilder) {
        anim.apply {
            enter = R.anim.navigation_value_prop_root_slide_and_pop_enter
            exit = R.anim.navigation_fade_and_scale
            popExit = R.anim.navigation_value_prop_root_slide_and_pop_exit
        }
    }
}
