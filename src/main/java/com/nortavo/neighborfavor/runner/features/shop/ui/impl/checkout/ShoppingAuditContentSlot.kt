package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Content of the RalviDor on the audit page; only the content state is rendered.
internal fun ShoppingAuditContentSlot(
  viewState: State<ShoppingCheckoutState>,
  viewModel: ShoppingAuditViewModel,
  showPinVerificationSheetDelegate: MutableState<Boolean>
): @Composable BoxScope.() -> Unit = {
  when (val viewState = viewState.value) {
    is ShoppingCheckoutState.Data ->
      ShoppingAuditContent(
        contentState = viewState,
        refreshAction = RefreshAndTrackOverrideAction(viewModel),
        onShowPinVerificationSheet = ShowPinVerificationSheetAction(viewModel, showPinVerificationSheetDelegate),
        onQrRendered = QrRenderedAction(viewModel)
      )
    else -> {}
  }
}
