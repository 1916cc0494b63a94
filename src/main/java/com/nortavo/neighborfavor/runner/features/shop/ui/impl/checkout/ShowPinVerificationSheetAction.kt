/*
 * Opens the PIN sheet by setting the shared flag to true, then calls trackShoppingAudit on the
 * view model; both steps run on each invocation.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.runtime.MutableState

internal class ShowPinVerificationSheetAction(
  private val viewModel: ShoppingAuditViewModel,
  private val showPinVerificationSheetDelegate: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    showPinVerificationSheetDelegate.value = true
    viewModel.trackShoppingAudit()
  }
}
