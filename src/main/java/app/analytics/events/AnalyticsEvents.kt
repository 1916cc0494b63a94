/*
 * Declares the tracking calls an implementation must offer on top of AnalyticsBase, with one
 * method per event kind and no behaviour of its own. Every method except trackVariantId opens with
 * the same five arguments: the Trackable, the customer, market and installation ids, and the
 * active variant ids as one String. Callers can gather that context once and reuse it across
 * calls. What follows those five differs per method: nothing, a single id, a typed enum or model,
 * or an Android Bundle of free-form attributes.
 */
package app.analytics.events

import android.os.Bundle
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.model.ContactMethod
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceType
import com.nortavo.neighborfavor.runner.thirdparty.analytics.PressedPromoAttribute
import com.nortavo.neighborfavor.runner.thirdparty.analytics.TargetView
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import app.assignment.AssignedResourceId
import app.analytics.AnalyticsBase

/**
 * Extends AnalyticsBase, so an implementer must satisfy both contracts. Every method returns Unit,
 * so a caller gets no result or failure signal back from any call.
 */
internal interface AnalyticsEvents : AnalyticsBase {
    /**
     * Adds only elementId to the shared context. trackSwipe, trackImpression, trackClose,
     * trackDismiss and trackElementClick take the identical list, so the method name is the only
     * thing that tells these events apart.
     */
    fun trackClick(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    /**
     * Carries eventId and elementId plus a Bundle of extra attributes. Its parameter list matches
     * trackElementAction exactly, so calling the wrong one of the two still compiles.
     */
    fun trackElementEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        elementId: String,
        attributes: Bundle,
    )

    /**
     * Same parameters as trackElementEvent; only the method name separates the two.
     */
    fun trackElementAction(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        elementId: String,
        attributes: Bundle,
    )

    /**
     * Takes no event-specific arguments beyond the shared five. trackFinish, trackTap,
     * trackLongPress, trackView, trackPageLoad, trackPause, trackResume, trackEnter, trackRefresh,
     * trackOpen, trackSelect and trackToggle have the same shape.
     */
    fun trackStart(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * warningId is the only extra argument; trackWarningCloseClickEvent takes the identical list.
     */
    fun trackWarningBadgeClick(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
    )

    /**
     * Pairs by name with trackStart, but nothing in either signature links the two calls, so their
     * order is left to the caller.
     */
    fun trackFinish(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * favorId is the only extra argument. trackFavorActionEvent, trackFavorOpen, trackFavorClose,
     * trackFavorView, trackFavorClick, trackFavorSelect, trackFavorDismiss, trackFavorRefresh and
     * trackAutoClickEvent share this exact list.
     */
    fun trackFavorActionView(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * tooltipId is the only extra argument.
     */
    fun trackTooltipView(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        tooltipId: String,
    )

    /**
     * The only method whose extra payload includes an Int, depositAmount, next to the ctaAction
     * string. trackCTA is the same call without the amount.
     */
    fun trackDepositCTA(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        ctaAction: String,
        depositAmount: Int,
    )

    /**
     * Same signature as trackFavorActionView.
     */
    fun trackFavorActionEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * favorStage is a Float rather than a String, so the caller passes it as a number.
     * trackStageClick has the identical parameter list.
     */
    fun trackStage(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
    )

    fun trackSwipe(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    fun trackTap(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackLongPress(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * Adds cancellationReasonId after favorId. trackAutoClickCancelFavorEvent extends this same
     * list with two Boolean flags.
     */
    fun trackCancelFavorEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        cancellationReasonId: String,
    )

    fun trackView(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackImpression(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    fun trackClose(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    /**
     * accountType and accountId are both Strings in that order. trackAccountAction and
     * trackAccountChange share this exact list, so swapped positional arguments would compile
     * without error.
     */
    fun trackAccountSelect(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String,
    )

    /**
     * Puts warningId ahead of the same accountType and accountId pair that trackAccountSelect ends
     * with.
     */
    fun trackAccountWarning(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
        accountType: String,
        accountId: String,
    )

    fun trackDismiss(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    fun trackAutoClickEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    fun trackFavorOpen(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * Takes a typed AssignedResourceId and a DeliveryAssignmentType, but isExpanded and isScrolled
     * are Strings rather than Booleans, so callers must turn flags into text themselves.
     * trackAssignmentAction is the same list without those two flags.
     */
    fun trackFavorAutoClickAcknowledged(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        assignedResourceId: AssignedResourceId,
        deliveryAssignmentType: DeliveryAssignmentType,
        elementId: String,
        isExpanded: String,
        isScrolled: String,
    )

    /**
     * neighborhoodId, neighborhoodState and scheduleState are all Strings. trackNeighborhoodToggle
     * drops scheduleState, and trackNeighborhoodScheduleChange drops neighborhoodState.
     */
    fun trackNeighborhoodOfferedAutoClick(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String,
        neighborhoodState: String,
        scheduleState: String,
    )

    fun trackPageLoad(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * nightModeValue is an Int; the signature states no unit or range for it.
     */
    fun trackNightModeBeginsAt(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        nightModeValue: Int,
    )

    fun trackNeighborhoodScheduleChange(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String,
        scheduleState: String,
    )

    fun trackElementClick(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    fun trackPause(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackFavorClose(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * Takes the same typed assignment ids as trackFavorAutoClickAcknowledged, plus elementId, but
     * without the two String flags.
     */
    fun trackAssignmentAction(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        assignedResourceId: AssignedResourceId,
        deliveryAssignmentType: DeliveryAssignmentType,
        elementId: String,
    )

    fun trackFavorView(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * Mixes a Float favorStage with two typed values, a ContactMethod and a
     * CustomerContactPreference.ContactType, so the caller passes model values rather than
     * preformatted strings.
     */
    fun trackContactPreference(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorStage: Float,
        contactMethod: ContactMethod,
        contactType: CustomerContactPreference.ContactType,
    )

    fun trackResume(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * lat, lng and distanceFromCustomer arrive as Strings, so their formatting and precision are
     * decided by the caller. trackDistanceWarningClick takes the identical list.
     */
    fun trackDistanceWarningView(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        lat: String,
        lng: String,
        distanceFromCustomer: String,
        warningId: String,
    )

    fun trackEnter(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * Identical parameters to trackDistanceWarningView; only the name differs.
     */
    fun trackDistanceWarningClick(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        lat: String,
        lng: String,
        distanceFromCustomer: String,
        warningId: String,
    )

    fun trackRefresh(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * Same context-only list as trackToggle; only the name differs.
     */
    fun trackToggleEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackFavorClick(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    fun trackSelectElementEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackToggle(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackSelect(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackAccountAction(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String,
    )

    /**
     * Adds a TargetView model next to elementId and a Float favorStage.
     */
    fun trackTargetView(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
        targetView: TargetView,
    )

    fun trackNeighborhoodToggle(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String,
        neighborhoodState: String,
    )

    fun trackAccountChange(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String,
    )

    /**
     * Context only; it pairs by name with trackUnreadBadgeClickEvent, which has the same list.
     */
    fun trackUnreadBadgeDisplayedEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * Takes eventId and a Bundle but no elementId, unlike trackElementEvent.
     */
    fun trackProperties(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        attributes: Bundle,
    )

    /**
     * The only method whose fifth argument is a single activeVariantId rather than
     * activeVariantIds, so it does not follow the shared context shape.
     */
    fun trackVariantId(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantId: String,
    )

    /**
     * Pairs warningId with a Bundle of attributes.
     */
    fun trackWarningProperties(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
        attributes: Bundle,
    )

    fun trackStageClick(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
    )

    fun trackFavorSelect(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * contactCustomer and isPrimary are real Booleans here, unlike the String flags in
     * trackFavorAutoClickAcknowledged.
     */
    fun trackAutoClickCancelFavorEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        cancellationReasonId: String,
        contactCustomer: Boolean,
        isPrimary: Boolean,
    )

    fun trackFavorDismiss(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * Adds only a DepositPreferenceType.
     */
    fun trackDepositPreferenceSelect(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        type: DepositPreferenceType,
    )

    fun trackWarningCloseClickEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
    )

    fun trackUnreadBadgeClickEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackOpen(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * favorId comes before warningId. Both are Strings, so swapping them would go unnoticed by the
     * compiler.
     */
    fun trackFavorWarning(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        warningId: String,
    )

    /**
     * Takes a PressedPromoAttribute model as its only extra argument.
     */
    fun trackPromoPressedAction(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        promo: PressedPromoAttribute,
    )

    /**
     * Same as trackDepositCTA without depositAmount.
     */
    fun trackCTA(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        ctaAction: String,
    )

    /**
     * tab is a plain String with no fixed set of values in the signature.
     */
    fun trackTabChangeEvent(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        tab: String,
    )

    fun trackFavorRefresh(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )
}
