/*
 * Forwards analytics events passed to invoke to RunnerAnalyticsManager, attaching the current
 * customer id, market id and installation id to each one. invoke hands a lambda to
 * sendWithStandardValues, which reads those three values and runs the lambda inside a try block,
 * so a failure while reading or tracking is logged instead of thrown. Inside the lambda, a when on
 * the event type picks one manager method per event kind and wraps the context and the event's
 * screenId into a Trackable. Two private extension functions at the end of the file handle the
 * promo and Trackable conversions.
 */
package com.nortavo.neighborfavor.runner.utils.analytics

import android.content.Context
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.thirdparty.analytics.PressedPromoAttribute
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsEvent
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.ImpressionAnalyticEvent
import com.nortavo.neighborfavor.runner.tools.analytics.ModalShownAnalyticEvent
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent
import com.nortavo.neighborfavor.runner.tools.analytics.ScreenShownAnalyticsEvent
import com.nortavo.neighborfavor.runner.utils.LogHelper
import appopen.AppOpenEvent
import app.bankaccount.link.LinkBankAccountNextPressedEvent
import app.bankaccount.link.PaymentProviderErrorAnalyticsEvent
import promos.PromoPressedAnalyticsEvent
import promos.PromoTabSelectedAnalyticsEvent
import ui.events.ScreenUrlPressedEvent

/**
 * Its only public method is the invoke override from AnalyticsTracker. It keeps no state between
 * events beyond the injected collaborators.
 */
class AnalyticsReporter(
    private val runnerAnalyticsManager: RunnerAnalyticsManager,
    private val context: Context,
    private val accountManager: AccountManager,
    private val marketRepository: MarketRepository,
    private val preferencesManager: PreferenceStore,
) : AnalyticsTracker {


    /**
     * The values are read again for every event, so an event sent after logout or a market change
     * carries the new ids. customerId and marketId may be null, but installationId may not.
     */
    private fun sendWithStandardValues(analyticsWithStandardValues: (customerId: String?, marketId: String?, installationId: String) -> Unit) {
        try {
            val customerId = accountManager.currentUser?.id
            val marketId = marketRepository.currentMarket?.id
            // If no installation id is stored, requireNotNull throws IllegalArgumentException,
            // which the catch below turns into a log line. In that case the lambda never runs and
            // the event is lost.
            val installationId = requireNotNull(preferencesManager.installationIdPreference.get())
            analyticsWithStandardValues(
                customerId,
                marketId,
                installationId
                       )
        } catch (exception: Exception) {
            // This also catches exceptions thrown by the tracking call inside the lambda, so no
            // analytics failure reaches the caller. Errors are not caught.
            LogHelper.logException(exception, "Error sending event")
        }
    }

    override fun invoke(event: AnalyticsEvent) {
        // The when has no else branch, so an event of a type not listed here matches nothing and
        // is skipped without any log.
        sendWithStandardValues { customerId, marketId, installationId ->
            when (event) {
                is PressAnalyticEvent -> {
                    // Press events pass their eventId, elementId and attribute map straight
                    // through.
                    runnerAnalyticsManager.trackEventWithAttributes(
                            context.toTrackable(event.screenId),
                            customerId,
                            marketId,
                            installationId,
                            "",
                            event.eventId,
                            event.elementId,
                            event.attributes
                                                                   )
                }
                is ImpressionAnalyticEvent -> {
                    runnerAnalyticsManager.trackElementEvent(
                            context.toTrackable(event.screenId),
                            customerId,
                            marketId,
                            installationId,
                            "",
                            event.eventId,
                            event.elementId,
                            event.attributes
                                                            )
                }
                is ModalShownAnalyticEvent -> {
                    // Modal-shown events send favorId and bundle where other events send an event
                    // id or element id.
                    runnerAnalyticsManager.trackModalShown(
                            context.toTrackable(event.screenId),
                            customerId,
                            marketId,
                            installationId,
                            "",
                            event.favorId,
                            event.bundle
                                                          )
                }
                is ScreenShownAnalyticsEvent -> {
                    // Screen-shown events carry no attributes, so null is passed for them.
                    runnerAnalyticsManager.trackAttributes(
                            context.toTrackable(event.screenId),
                            customerId,
                            marketId,
                            installationId,
                            "",
                            null
                                                          )
                }
                is PromoTabSelectedAnalyticsEvent -> {
                    runnerAnalyticsManager.trackTabSelected(
                            context.toTrackable(event.screenId),
                            customerId,
                            marketId,
                            installationId,
                            "",
                            event.tab
                                                           )
                }
                is PromoPressedAnalyticsEvent -> {
                    // Promo presses are first converted into a PressedPromoAttribute by
                    // toThirdPartyEvent below.
                    runnerAnalyticsManager.trackPromo(
                            context.toTrackable(event.screenId),
                            customerId,
                            marketId,
                            installationId,
                            "",
                            event.toThirdPartyEvent()
                                                     )
                }
                is AppOpenEvent -> {
                    runnerAnalyticsManager.trackLongPress(
                            context.toTrackable(event.screenId),
                            customerId,
                            marketId,
                            installationId,
                            ""
                                                         )
                }
                is ScreenUrlPressedEvent -> {
                    // This when is used as an expression with no else, so it must cover every
                    // ScreenUrlPressedEvent subtype. Adding a subtype fails to compile until it
                    // gets an event name here.
                    val eventName = when (event) {
                        is ScreenUrlPressedEvent.RunnerRatingsUrlPressed -> "runner_ratings__press"
                        is ScreenUrlPressedEvent.TipsTricksUrlPressed -> "tips_tricks__press"
                    }
                    // These URL presses have no element id or attributes, so both are null, and
                    // only the chosen event name tells them apart.
                    runnerAnalyticsManager.trackEventWithAttributes(
                            context.toTrackable(event.screenId),
                            customerId,
                            marketId,
                            installationId,
                            "",
                            eventName,
                            null,
                            null
                                                                   )
                }
                is LinkBankAccountNextPressedEvent -> {
                    runnerAnalyticsManager.trackRefresh(
                            context.toTrackable(event.screenId),
                            customerId,
                            marketId,
                            installationId,
                            "",
                                                       )
                }
                is PaymentProviderErrorAnalyticsEvent -> {
                    // Payment provider errors report only their warningId.
                    runnerAnalyticsManager.trackWarningView(
                        context.toTrackable(event.screenId),
                        customerId,
                        marketId,
                        installationId,
                        "",
                        event.warningId

                    )
                }
            }
        }
    }

}

/**
 * Copies promoId, promoStatus and progress, in that order, into the PressedPromoAttribute
 * constructor.
 */
private fun PromoPressedAnalyticsEvent.toThirdPartyEvent(): PressedPromoAttribute {
    return PressedPromoAttribute(this.promoId, this.promoStatus, this.progress)
}

/**
 * Builds a new anonymous Trackable for each event, capturing the given screenId and the receiver
 * Context. Nothing is cached between calls.
 */
private fun Context.toTrackable(screenId: String): Trackable {
    return object : Trackable {
        /**
         * Returns a non-null String, which narrows the nullable return type declared in Trackable.
         */
        override fun getScreenId2(): String = screenId
        override fun getContext2(): Context = this@toTrackable
    }
}
