package com.nortavo.neighborfavor.runner.feature.settings.debit

import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/*
 * The debit card screen's events, sent through the general CTA and warning events of the
 * analytics manager.
 */

private const val DEBIT_CARD_SUBMIT = "debit_card_submit"
private const val DEBIT_CARD_SCAN = "debit_card_scan"

internal fun RunnerAnalyticsManager.trackDebitCardSubmitted(
    trackable: Trackable,
    customerId: String?,
    marketId: String?,
    installationId: String,
    activeVariantIds: String,
) = trackCta(trackable, customerId, marketId, installationId, activeVariantIds, DEBIT_CARD_SUBMIT)

internal fun RunnerAnalyticsManager.trackDebitCardScanClicked(
    trackable: Trackable,
    customerId: String?,
    marketId: String?,
    installationId: String,
    activeVariantIds: String,
) = trackCta(trackable, customerId, marketId, installationId, activeVariantIds, DEBIT_CARD_SCAN)

internal fun RunnerAnalyticsManager.trackDebitCardWarning(
    trackable: Trackable,
    customerId: String?,
    marketId: String?,
    installationId: String,
    activeVariantIds: String,
    warningId: String,
) = trackWarningView(trackable, customerId, marketId, installationId, activeVariantIds, warningId)
