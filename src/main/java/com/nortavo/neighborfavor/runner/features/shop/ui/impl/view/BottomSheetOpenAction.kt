/*
 * Launches bottomSheetState.show() on the given coroutine scope and, once that coroutine finishes
 * for any reason, passes the outcome to a BottomSheetHideOnError built on the sheet's visibility
 * flag.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.flow.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetOpenAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val showShoppingNotesBottomSheet: MutableState<Boolean>,
) {
    operator fun invoke() {
        with(CoroutineLauncher) {
            coroutineScope.launchCoroutine { bottomSheetState.show() }
        }.invokeOnCompletion(BottomSheetHideOnError(showShoppingNotesBottomSheet)::invoke)
    }
}
