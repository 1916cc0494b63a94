/*
 * Holds the shop credential overview screen's immutable data: two credential statuses, an optional
 * education link, three web view payloads, and flags for reloading and for an education link
 * error.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo

data class ShopCredentialOverviewState(
    val runnerEducationStatus: CredentialStatusInfo,
    val insulationVerificationStatus: CredentialStatusInfo,
    val educationUrl: String?,
    val whatAreShopOrdersPayload: WebViewPayload,
    val shopTipsPayload: WebViewPayload,
    val serviceTipsPayload: WebViewPayload,
    val shouldReload: Boolean?,
    val showEducationUrlError: Boolean,
)
