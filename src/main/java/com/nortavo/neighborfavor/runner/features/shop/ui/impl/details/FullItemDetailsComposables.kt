/*
 * Stores the full item's title and description composables as lambda fields that take a string,
 * each forwarding its argument to the matching render().
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.Composable

internal object FullItemDetailsComposables {

    /**
     * Composable lambda for [FullItemTitle].
     */
    @JvmField
    val lambda1: @Composable (String) -> Unit = @Composable { title -> FullItemTitle.render(title) }

    /**
     * Composable lambda for [FullItemDescription].
     */
    @JvmField
    val lambda2: @Composable (String) -> Unit = @Composable { description -> FullItemDescription.render(description) }
}
