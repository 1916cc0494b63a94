/*
 * Analytics event that carries only the id of the screen it came from.
 */
package app.bankaccount.link

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsEvent

data class LinkBankAccountNextPressedEvent(val screenId: String) : AnalyticsEvent
