/*
 * Delegates entirely to showManualEntryHelperPreview, passing no arguments.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.Composable

internal object BarcodeCaptureVisibleContent {

    @Composable
    fun render() {
        showManualEntryHelperPreview()
    }
}
