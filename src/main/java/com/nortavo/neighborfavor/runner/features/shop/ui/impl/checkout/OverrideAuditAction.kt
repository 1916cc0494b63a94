/*
 * Passes the override message unchanged to the audit view model's overrideAudit.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

internal class OverrideAuditAction(private val viewModel: ShoppingAuditViewModel) : (String) -> Unit {
  override fun invoke(overrideMessage: String) {
    viewModel.overrideAudit(overrideMessage)
  }
}
