/*
 * Provides one composable lambda, created once with the object, that draws the notes drawable as
 * an Icon described as "shopping notes" and leaves size and tint to Icon's defaults.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables

/**
 * Cached composable lambdas of the shopping notes action.
 */
public object ShoppingNotesSingletons {

    internal val lambda1: @Composable () -> Unit =
        { Icon(painter = painterResource(ShopDrawables.ic_notes), contentDescription = "shopping notes") }
}
