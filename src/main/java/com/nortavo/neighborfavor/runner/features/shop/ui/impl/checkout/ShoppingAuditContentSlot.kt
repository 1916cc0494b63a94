package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import Z.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Content of the RalviDor on the audit page; only the content state is rendered.
internal fun ShoppingAuditContentSlot(
  viewState: State<ShoppingCheckoutState>,
  viewModel: ShoppingAuditViewModel,
  showPinVerificationSheetDelegate: MutableState<Boolean>
): @Composable c_2.() -> Unit = {
  when (val viewState = viewState.value) {
    is ShoppingCheckoutState.ContentState ->
      ShoppingAuditContent(
        contentState = viewState,
        refreshAction = RefreshAndTrackOverrideAction(viewModel),
        onShowPinVerificationSheet = ShowPinVerificationSheetAction(viewModel, showPinVerificationSheetDelegate),
        onQrRendered = QrRenderedAction(viewModel)
      )
    else -> {}
  }
}
