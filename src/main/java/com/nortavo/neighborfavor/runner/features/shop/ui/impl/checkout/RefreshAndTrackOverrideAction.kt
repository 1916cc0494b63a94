/*
 * Callback that refreshes the audit and then records an audit override, always in that order.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

internal class RefreshAndTrackOverrideAction(private val viewModel: ShoppingAuditViewModel) :
  () -> Unit {
  override fun invoke() {
    viewModel.refreshAudit()
    viewModel.trackAuditOverride()
  }
}
