/*
 * Applies AnimationConfigurer's animations to navigation options and sets no other option.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import androidx.navigation.NavOptionsBuilder

internal object NavOptionsConfigurer : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.anim(AnimationConfigurer)
    }
}
