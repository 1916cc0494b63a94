/*
 * Returns the shared empty-content and close-icon composable lambdas, the same top-level instance
 * on every call.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.runtime.Composable

object PromoBottomSheetSingletons {
    fun getEmptyContentLambda(): @Composable () -> Unit {
        return PromoSheetEmptyContent
    }

    fun getCloseIconLambda(): @Composable () -> Unit {
        return PromoSheetCloseIconContent
    }
}
