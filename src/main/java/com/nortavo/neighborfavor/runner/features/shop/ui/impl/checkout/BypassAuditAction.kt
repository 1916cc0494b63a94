/*
 * Wraps the view model's audit bypass in a no-argument callback.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

internal class BypassAuditAction(private val viewModel: ShoppingAuditViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.bypassAudit()
  }
}
