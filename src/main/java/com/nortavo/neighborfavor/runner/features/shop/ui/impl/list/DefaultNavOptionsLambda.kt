/*
 * Supplies a reusable navigation-options block whose only step is applying the shared defaults
 * from applyDefaults.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import androidx.navigation.NavOptionsBuilder
import navigation.applyDefaults

private object DefaultNavOptionsLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.applyDefaults()
    }
}
