/*
 * Analytics event that pairs a screen id with a warning id.
 */
package app.bankaccount.link

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsEvent

data class PaymentProviderErrorAnalyticsEvent(
    val screenId: String,
    val warningId: String
) : AnalyticsEvent
