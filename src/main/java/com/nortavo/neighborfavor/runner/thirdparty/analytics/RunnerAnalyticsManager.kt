/*
 * Fans out runner analytics calls: each override takes an event's arguments and hands a lambda to
 * the inherited notifyPlatforms. The lambda is keyed by an interface class and repeats the same
 * call with the same arguments in the same order. The single FavorAnalyticsTracker given to the
 * constructor goes straight to the CompositeAnalyticsPlatform superclass, and this class keeps no
 * state of its own, so where and in what order a call is delivered lies in notifyPlatforms. Most
 * calls are keyed by AnalyticsEvents; trackFavorLink and trackAttributes use AttributeEvents, and
 * trackModalShown uses BundleEvents. No override validates, converts or returns anything, so
 * nulls, empty strings and Bundles reach the receiver as passed.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.FavorAnalyticsTracker
import android.os.Bundle
import app.assignment.AssignedResourceId
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.model.ContactMethod
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceType
import com.nortavo.neighborfavor.runner.utils.analytics.CompositeAnalyticsPlatform
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import app.analytics.events.AnalyticsEvents
import app.analytics.events.AttributeEvents
import app.analytics.events.BundleEvents

/**
 * The constructor parameter is used only to build the superclass, and no field here keeps it, so
 * anything about which targets get an event is governed by CompositeAnalyticsPlatform rather than
 * by this class.
 */
class RunnerAnalyticsManager(runnerFavorAnalyticsPlatform: FavorAnalyticsTracker) :
    CompositeAnalyticsPlatform(runnerFavorAnalyticsPlatform), AnalyticsEvents, AttributeEvents, BundleEvents {

    /**
     * The leading parameters recur in nearly every override here, in the order trackable,
     * customerId, marketId, installationId, activeVariantIds. customerId and marketId are nullable
     * and forwarded without a null check, so a receiver has to accept null for both.
     */
    override fun trackElementAction(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    ) {
        // The class literal picks the interface the lambda's receiver is typed as, so
        // it.trackElementAction resolves only while that method is declared on AnalyticsEvents.
        // Changing the key means the called method must exist on the new interface.
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackElementAction(trackable, customerId, marketId, installationId, activeVariantIds, elementId)
        }
    }

    /**
     * Both elementId and attributes may be null. The Bundle is handed on as the same argument, so
     * whatever keys a caller puts in it reach the receiver with no filtering or renaming here.
     */
    override fun trackEventWithAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        elementId: String?,
        attributes: Bundle?,
    ) {
        // The argument order in the inner call matches the parameter list exactly. Because eventId
        // and elementId are both Strings, swapping them would still compile, so keep the positions
        // aligned when editing.
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackEventWithAttributes(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                eventId,
                elementId,
                attributes
            )
        }
    }

    /**
     * This has the same parameter shape as trackEventWithAttributes but calls trackElementEvent.
     * Routing one to the other would still compile yet invoke a different receiver method.
     */
    override fun trackElementEvent(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        elementId: String?,
        attributes: Bundle?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackElementEvent(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                eventId,
                elementId,
                attributes
            )
        }
    }

    /**
     * It takes only the five shared arguments, so anything identifying the screen can only travel
     * in those values.
     */
    override fun trackScreenView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackScreenView(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * warningId is nullable here, unlike in trackWarningView, trackWarningAttributes and
     * trackWarningAccount, where it is required. A null is forwarded as is.
     */
    override fun trackWarningDismissed(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackWarningDismissed(trackable, customerId, marketId, installationId, activeVariantIds, warningId)
        }
    }

    /**
     * The signature is identical to trackScreenView; the two differ only in which receiver method
     * the lambda calls.
     */
    override fun trackSimpleView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackSimpleView(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * favorId is nullable and forwarded unchanged. Compare trackFavorOpened and trackFavorClosed,
     * which require a non-null favorId.
     */
    override fun trackFavorAction(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorAction(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

    /**
     * tooltipId is non-null, so Kotlin rejects a null at the call site. An empty string still
     * passes through untouched.
     */
    override fun trackTooltipShown(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        tooltipId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackTooltipShown(trackable, customerId, marketId, installationId, activeVariantIds, tooltipId)
        }
    }

    /**
     * depositAmount is an Int forwarded with no conversion or range check. A caller passing 2500
     * delivers exactly 2500, and any unit or formatting is left to the receiver.
     */
    override fun trackDepositCta(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        ctaAction: String,
        depositAmount: Int,
    ) {
        // ctaAction and depositAmount follow the shared arguments in the same order as the
        // parameter list.
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackDepositCta(
                trackable, customerId, marketId, installationId, activeVariantIds, ctaAction, depositAmount
            )
        }
    }

    /**
     * This is the same shape as trackFavorAction, with a nullable favorId; only the receiver
     * method differs.
     */
    override fun trackFavorSelected(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorSelected(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

    /**
     * favorStage is a Float passed through as given, so 2.5f arrives as 2.5f, with no rounding or
     * bounds applied here.
     */
    override fun trackFavorStageChange(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorStageChange(
                trackable, customerId, marketId, installationId, activeVariantIds, elementId, favorStage
            )
        }
    }

    /**
     * This is one of the two calls keyed by AttributeEvents rather than AnalyticsEvents. Moving it
     * to another key compiles only if that interface also declares trackFavorLink.
     */
    override fun trackFavorLink(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
    ) {
        notifyPlatforms(AttributeEvents::class.java) {
            it.trackFavorLink(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

    /**
     * It takes the same arguments as trackElementAction but is routed to trackElementClick.
     * elementId is required.
     */
    override fun trackElementClick(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackElementClick(trackable, customerId, marketId, installationId, activeVariantIds, elementId)
        }
    }

    /**
     * Neither this nor trackSessionEnd takes a session identifier, and this class keeps nothing
     * between the two calls.
     */
    override fun trackSessionStart(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackSessionStart(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * Nothing here checks that trackSessionStart came first; the call is forwarded whenever it is
     * made.
     */
    override fun trackSessionEnd(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackSessionEnd(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * Both favorId and cancellationReasonId are required Strings. trackCancelDetails takes the
     * same two plus two Boolean flags.
     */
    override fun trackFavorCancellation(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        cancellationReasonId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorCancellation(
                trackable, customerId, marketId, installationId, activeVariantIds, favorId, cancellationReasonId
            )
        }
    }

    /**
     * Only the shared arguments are forwarded. trackOpen has the same signature but calls a
     * different receiver method.
     */
    override fun trackAppOpen(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackAppOpen(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    override fun trackModalShown(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
        bundle: Bundle?,
    ) {
        // The only call keyed by BundleEvents. The receiver is typed as BundleEvents, so
        // trackModalShown has to stay declared there. A nullable favorId and bundle are forwarded
        // as given.
        notifyPlatforms(BundleEvents::class.java) {
            it.trackModalShown(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                favorId,
                bundle
            )
        }
    }

    /**
     * elementId is required, so a swipe that cannot name an element has no way to be reported
     * through this method.
     */
    override fun trackSwipe(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackSwipe(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                elementId
            )
        }
    }

    /**
     * No on or off state is carried. Only elementId accompanies the shared arguments, so the
     * toggle's new value is not part of this call.
     */
    override fun trackToggle(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackToggle(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                elementId
            )
        }
    }

    /**
     * accountType precedes accountId in both the parameter list and the forwarded call. Both are
     * Strings, so a swap would compile silently.
     */
    override fun trackAccountSelected(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackAccountSelected(
                trackable, customerId, marketId, installationId, activeVariantIds, accountType, accountId
            )
        }
    }

    /**
     * warningId comes before the accountType and accountId pair, and all three are required.
     */
    override fun trackWarningAccount(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
        accountType: String,
        accountId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackWarningAccount(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                warningId,
                accountType,
                accountId
            )
        }
    }

    /**
     * This takes the same single elementId argument as trackElementClick, sent to
     * trackElementImpression.
     */
    override fun trackElementImpression(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackElementImpression(trackable, customerId, marketId, installationId, activeVariantIds, elementId)
        }
    }

    /**
     * favorId is non-null here, so a caller holding a nullable id must resolve it before calling.
     */
    override fun trackFavorOpened(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorOpened(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

    /**
     * Nothing checks that a matching trackFavorOpened was sent; the call is forwarded regardless.
     */
    override fun trackFavorClosed(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorClosed(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

    /**
     * isExpanded and isScrolled are Strings, not Booleans, and pass through untouched. A caller
     * passing "true" therefore delivers the text "true", not a Boolean value.
     */
    override fun trackAssignmentView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        assignedResourceId: AssignedResourceId,
        deliveryAssignmentType: DeliveryAssignmentType,
        elementId: String,
        isExpanded: String,
        isScrolled: String,
    ) {
        // All ten arguments are forwarded in declaration order. assignedResourceId and
        // deliveryAssignmentType keep their own types, so no string form of them is produced here.
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackAssignmentView(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                assignedResourceId,
                deliveryAssignmentType,
                elementId,
                isExpanded,
                isScrolled
            )
        }
    }

    /**
     * All three neighborhood values are nullable and forwarded unchanged. A partial state, such as
     * a known neighborhoodId with a null scheduleState, still produces a call.
     */
    override fun trackNeighborhoodSchedule(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String?,
        neighborhoodState: String?,
        scheduleState: String?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackNeighborhoodSchedule(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                neighborhoodId,
                neighborhoodState,
                scheduleState
            )
        }
    }

    /**
     * This has the same shape as trackReload; both send only the shared arguments, to differently
     * named receiver methods.
     */
    override fun trackRefresh(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackRefresh(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * nightModeValue is a raw Int handed over without mapping, and this class gives no meaning to
     * particular values.
     */
    override fun trackNightMode(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        nightModeValue: Int,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackNightMode(trackable, customerId, marketId, installationId, activeVariantIds, nightModeValue)
        }
    }

    /**
     * Unlike the other overrides, customerId and marketId are non-null Strings here, so callers
     * must supply both values. An override has to match its declared parameter types, so the
     * interface declares them non-null as well.
     */
    override fun trackNeighborhoodScheduleChange(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String?,
        scheduleState: String?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackNeighborhoodScheduleChange(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                neighborhoodId,
                scheduleState
            )
        }
    }

    /**
     * This dismiss is scoped to an element; trackDismiss takes no elementId at all.
     */
    override fun trackElementDismiss(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackElementDismiss(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                elementId
            )
        }
    }

    /**
     * Only the shared arguments are sent, so nothing in this call says where navigation went.
     */
    override fun trackBack(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackBack(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * A required favorId is forwarded as the sixth argument, after the shared five.
     */
    override fun trackFavorCheck(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorCheck(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

    /**
     * This is like trackAssignmentView without isExpanded and isScrolled. elementId follows the
     * two assignment values in both lists.
     */
    override fun trackAssignmentClick(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        assignedResourceId: AssignedResourceId,
        deliveryAssignmentType: DeliveryAssignmentType,
        elementId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackAssignmentClick(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                assignedResourceId,
                deliveryAssignmentType,
                elementId
            )
        }
    }

    /**
     * favorId is required here, while several other favor calls accept null; it is passed through
     * as given.
     */
    override fun trackFavorDetail(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorDetail(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

    /**
     * favorStage comes before the contact pair. contactType is the nested
     * CustomerContactPreference.ContactType, not a ContactMethod, and because the two are distinct
     * types the compiler catches a swap.
     */
    override fun trackContactPreference(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorStage: Float,
        contactMethod: ContactMethod,
        contactType: CustomerContactPreference.ContactType,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackContactPreference(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                favorStage,
                contactMethod,
                contactType
            )
        }
    }

    /**
     * No timing value is passed, so any measure of how long the load took is not part of this
     * call.
     */
    override fun trackPageLoad(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackPageLoad(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * lat, lng and distanceFromCustomer are Strings, so coordinates reach the receiver in whatever
     * text form the caller built. No parsing or rounding happens here.
     */
    override fun trackFavorLocation(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
        lat: String,
        lng: String,
        distanceFromCustomer: String,
        warningId: String,
    ) {
        // favorId may be null while warningId may not. A location warning can therefore be sent
        // without a favor, but never without a warning id.
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorLocation(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                favorId,
                lat,
                lng,
                distanceFromCustomer,
                warningId
            )
        }
    }

    /**
     * The name pairs with trackFinish, but this class links the two calls through no state.
     */
    override fun trackStart(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackStart(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * The parameter list is identical to trackFavorLocation. The four trailing Strings keep their
     * order, which matters because a swap among them would still compile.
     */
    override fun trackFavorLocationSeen(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
        lat: String,
        lng: String,
        distanceFromCustomer: String,
        warningId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorLocationSeen(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                favorId,
                lat,
                lng,
                distanceFromCustomer,
                warningId
            )
        }
    }

    /**
     * Only the shared arguments are forwarded, and no earlier trackStart is required.
     */
    override fun trackFinish(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFinish(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * The signature matches trackAppOpen, but the call goes to the receiver's trackOpen.
     */
    override fun trackOpen(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackOpen(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * A required favorId follows the shared arguments and is forwarded in that position.
     */
    override fun trackFavorPrompt(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorPrompt(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

    /**
     * With no elementId, this call differs from trackElementDismiss only in what the receiver is
     * told about the target.
     */
    override fun trackDismiss(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackDismiss(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * This has the same five-argument shape as trackRefresh and calls the receiver's trackReload.
     */
    override fun trackReload(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackReload(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * This class declares no resume counterpart, and a pause is forwarded without any recorded
     * state.
     */
    override fun trackPause(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackPause(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * It uses the same account pair as trackAccountSelected and trackAccountChange, in the same
     * order of accountType then accountId.
     */
    override fun trackAccountAction(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackAccountAction(
                trackable, customerId, marketId, installationId, activeVariantIds, accountType, accountId
            )
        }
    }

    /**
     * targetView is the only nullable trailing value and comes last, after favorStage. A null is
     * forwarded rather than dropped.
     */
    override fun trackElementStage(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
        targetView: TargetView?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackElementStage(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                elementId,
                favorStage,
                targetView
            )
        }
    }

    /**
     * This is like trackNeighborhoodSchedule without scheduleState, and both neighborhood values
     * may be null.
     */
    override fun trackNeighborhoodState(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String?,
        neighborhoodState: String?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackNeighborhoodState(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                neighborhoodId,
                neighborhoodState
            )
        }
    }

    /**
     * accountType and accountId are both required Strings, forwarded in the same order as in the
     * other account calls.
     */
    override fun trackAccountChange(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackAccountChange(
                trackable, customerId, marketId, installationId, activeVariantIds, accountType, accountId
            )
        }
    }

    /**
     * Only the shared arguments are forwarded; nothing here records what was cleared.
     */
    override fun trackClear(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackClear(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * Unlike trackEventWithAttributes, no elementId sits between eventId and attributes, so the
     * Bundle is the seventh argument.
     */
    override fun trackEventAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        attributes: Bundle?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackEventAttributes(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                eventId,
                attributes
            )
        }
    }

    /**
     * The fifth parameter is activeVariantId, singular, where the other overrides name it
     * activeVariantIds. It holds the same position and is forwarded there.
     */
    override fun trackVariant(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackVariant(trackable, customerId, marketId, installationId, activeVariantId)
        }
    }

    /**
     * warningId is required and attributes is optional. A null Bundle is forwarded rather than
     * replaced by an empty one.
     */
    override fun trackWarningAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
        attributes: Bundle?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackWarningAttributes(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                warningId,
                attributes
            )
        }
    }

    /**
     * It takes the same arguments as trackFavorStageChange, in the same order, and sends them to a
     * different receiver method.
     */
    override fun trackElementProgress(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackElementProgress(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                elementId,
                favorStage
            )
        }
    }

    /**
     * favorId is nullable, unlike in trackFavorCancellation, which also requires a
     * cancellationReasonId.
     */
    override fun trackFavorCancel(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorCancel(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

    /**
     * This is the second call keyed by AttributeEvents. Beyond the shared arguments it carries
     * only an optional Bundle.
     */
    override fun trackAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        attributes: Bundle?,
    ) {
        notifyPlatforms(AttributeEvents::class.java) {
            it.trackAttributes(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                attributes
            )
        }
    }

    /**
     * contactCustomer and isPrimary are adjacent Booleans, so swapping them compiles. Keep their
     * order matched to the receiver's parameters.
     */
    override fun trackCancelDetails(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        cancellationReasonId: String,
        contactCustomer: Boolean,
        isPrimary: Boolean,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackCancelDetails(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                favorId,
                cancellationReasonId,
                contactCustomer,
                isPrimary
            )
        }
    }

    /**
     * A required favorId is forwarded unchanged as the sixth argument.
     */
    override fun trackFavorRemove(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorRemove(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                favorId
            )
        }
    }

    /**
     * type is a DepositPreferenceType forwarded as the value itself, with no conversion to a name
     * or code here.
     */
    override fun trackDepositPreference(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        type: DepositPreferenceType,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackDepositPreference(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                type
            )
        }
    }

    /**
     * warningId is required here, in contrast to trackWarningDismissed, where it may be null.
     */
    override fun trackWarningView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackWarningView(trackable, customerId, marketId, installationId, activeVariantIds, warningId)
        }
    }

    /**
     * Only the shared arguments are forwarded, so any tapped target can only be identified through
     * them.
     */
    override fun trackTap(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackTap(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * This has the same shape as trackTap but calls the receiver's trackLongPress.
     */
    override fun trackLongPress(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackLongPress(trackable, customerId, marketId, installationId, activeVariantIds)
        }
    }

    /**
     * warningId follows favorId, and only favorId may be null.
     */
    override fun trackFavorWarning(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
        warningId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorWarning(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                favorId,
                warningId
            )
        }
    }

    /**
     * promo is forwarded as the object itself, and reading fields from it is left to the receiver.
     */
    override fun trackPromo(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        promo: PressedPromoAttribute,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackPromo(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                promo
            )
        }
    }

    /**
     * This is like trackDepositCta without depositAmount; ctaAction is a required String.
     */
    override fun trackCta(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        ctaAction: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackCta(trackable, customerId, marketId, installationId, activeVariantIds, ctaAction)
        }
    }

    /**
     * tab is a free-form String, and no set of allowed tab names is enforced here.
     */
    override fun trackTabSelected(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        tab: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackTabSelected(trackable, customerId, marketId, installationId, activeVariantIds, tab)
        }
    }

    /**
     * A required favorId is passed through as the last argument to trackFavorEvent.
     */
    override fun trackFavorEvent(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    ) {
        notifyPlatforms(AnalyticsEvents::class.java) {
            it.trackFavorEvent(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
        }
    }

}
