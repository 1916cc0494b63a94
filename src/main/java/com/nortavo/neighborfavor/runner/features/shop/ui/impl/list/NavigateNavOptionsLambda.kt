/*
 * Defines navigation options built from three singleton builder blocks. They pop the back stack
 * through the shopping list destination and fade the transition in and out.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListDestination
import com.nortavo.neighborfavor.runner.tools.navigation.NavigationAnimationIds

private object PopUpToLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        // Inclusive also removes the ShoppingListDestination entry itself, so going back cannot
        // return to the list.
        popUpToBuilder.inclusive = true
    }
}

private object AnimationLambda : (AnimBuilder) -> Unit {
    override fun invoke(animBuilder: AnimBuilder) {
        // Only enter and exit are set, so pop animations keep their AnimBuilder defaults.
        animBuilder.enter = NavigationAnimationIds.fade_in
        animBuilder.exit = NavigationAnimationIds.fade_out
    }
}

private object NavigateNavOptionsLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo<ShoppingListDestination>(
            popUpToBuilder = PopUpToLambda
        )
        navOptions.anim(animBuilder = AnimationLambda)
    }
}
