/*
 * Applies the shared default navigation options preset to a NavOptionsBuilder, packaged as a
 * reusable function object.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import androidx.navigation.NavOptionsBuilder
import navoptions.NavOptionsPresets

private object DefaultNavOptionsLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        NavOptionsPresets.applyDefault(navOptions)
    }
}
