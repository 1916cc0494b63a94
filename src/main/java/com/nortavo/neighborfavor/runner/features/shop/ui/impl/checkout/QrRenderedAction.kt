/*
 * No-argument callback that starts the view model's polling when invoked.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

internal class QrRenderedAction(private val viewModel: ShoppingAuditViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.startPolling()
  }
}
