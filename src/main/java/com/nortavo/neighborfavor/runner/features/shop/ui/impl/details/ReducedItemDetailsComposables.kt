/*
 * Stores the reduced item's title and delete-icon composables as lambda fields. The title lambda
 * forwards its string, and the icon lambda takes no arguments.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.Composable

internal object ReducedItemDetailsComposables {

    /**
     * Composable lambda for [ReducedItemTitle].
     */
    @JvmField
    val lambda1: @Composable (String) -> Unit = @Composable { title -> ReducedItemTitle.render(title) }

    /**
     * Composable lambda for [ReducedItemDeleteIcon].
     */
    @JvmField
    val lambda2: @Composable () -> Unit = @Composable { ReducedItemDeleteIcon.render() }
}
