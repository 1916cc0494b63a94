/*
 * Callback that writes false to the shared show-sheet flag; Compose readers of that MutableState
 * see the change and recompose.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.runtime.MutableState

internal class HidePinVerificationSheetAction(
  private val showPinVerificationSheetDelegate: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    showPinVerificationSheetDelegate.value = false
  }
}
