/*
 * Sets the shopping-notes sheet flag to false on every call, ignoring the error argument, so any
 * completion hides the sheet.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.runtime.MutableState

internal class BottomSheetHideOnError(
    private val showShoppingNotesBottomSheet: MutableState<Boolean>,
) {
    operator fun invoke(error: Throwable?) {
        showShoppingNotesBottomSheet.value = false
    }
}
