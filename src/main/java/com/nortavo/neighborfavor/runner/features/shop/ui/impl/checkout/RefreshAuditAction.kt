/*
 * No-argument callback that asks the view model to refresh the audit.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

internal class RefreshAuditAction(private val viewModel: ShoppingAuditViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.refreshAudit()
  }
}
