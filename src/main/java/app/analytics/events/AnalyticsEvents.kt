/*
 * Declares the contract for reporting analytics events: every method takes a Trackable, then four
 * context strings (customer, market, installation and active variant IDs), then the fields
 * specific to one kind of event. The interface extends AnalyticsBase and has no bodies or state,
 * so how an event is named, built and delivered is left to implementations. Customer and market
 * IDs are nullable almost everywhere, so callers can report events before those are known.
 * Event-specific data travels as strings, numbers, domain types or an optional Bundle.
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
import tracking.AnalyticsBase

/**
 * Each method gets the shared context values as arguments, so an implementation can build an event
 * from its parameters alone without looking elsewhere for them.
 */
interface AnalyticsEvents : AnalyticsBase {
    /**
     * Beyond the context, only a non-null element ID is carried, so the element must be known at
     * the call site.
     */
    fun trackElementAction(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    /**
     * Takes an event ID plus an optional element ID and an optional Bundle; either may be null
     * when the event has no element or no extra fields.
     */
    fun trackEventWithAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        elementId: String?,
        attributes: Bundle?,
    )

    /**
     * Same parameter list and types as trackEventWithAttributes, so the compiler cannot catch a
     * call sent to the wrong one; choose by name.
     */
    fun trackElementEvent(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        elementId: String?,
        attributes: Bundle?,
    )

    /**
     * Carries nothing beyond the five context values, so anything identifying the screen must come
     * from the Trackable or the implementation.
     */
    fun trackScreenView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * The warning ID is nullable here, unlike trackWarningView and trackWarningAttributes, where
     * it is required.
     */
    fun trackWarningDismissed(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String?,
    )

    fun trackSimpleView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * favorId may be null, so this can be reported before a favor exists; trackFavorOpened and
     * similar methods require it.
     */
    fun trackFavorAction(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
    )

    fun trackTooltipShown(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        tooltipId: String,
    )

    /**
     * Pairs a free-form CTA action string with an Int deposit amount; the unit of the amount is
     * not fixed by this signature and must match between callers.
     */
    fun trackDepositCta(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        ctaAction: String,
        depositAmount: Int,
    )

    fun trackFavorSelected(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
    )

    /**
     * The stage is a Float here and in the other stage methods, so callers holding an integer or
     * enum stage must convert it first.
     */
    fun trackFavorStageChange(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
    )

    fun trackElementClick(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    /**
     * Like the other context-only methods, session start and end carry no extra fields, so they
     * differ only by which method is called.
     */
    fun trackSessionStart(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackSessionEnd(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * Both favor and cancellation reason are required, unlike trackFavorCancel where the favor ID
     * may be null.
     */
    fun trackFavorCancellation(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        cancellationReasonId: String,
    )

    fun trackAppOpen(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackSwipe(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    fun trackToggle(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    /**
     * Account type and ID are plain strings, so the set of allowed types is not enforced by the
     * compiler here or in the other account methods.
     */
    fun trackAccountSelected(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String,
    )

    fun trackWarningAccount(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
        accountType: String,
        accountId: String,
    )

    /**
     * Element impressions, clicks, swipes, toggles and dismissals share this one-element-ID shape
     * and are told apart only by method.
     */
    fun trackElementImpression(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    fun trackFavorOpened(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    fun trackFavorClosed(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * Mixes typed identifiers with isExpanded and isScrolled passed as strings, so the caller
     * picks their text form, for example the output of Boolean.toString().
     */
    fun trackAssignmentView(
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
    )

    /**
     * All three neighborhood fields are nullable, letting a partial state be reported when only
     * some are known.
     */
    fun trackNeighborhoodSchedule(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String?,
        neighborhoodState: String?,
        scheduleState: String?,
    )

    fun trackRefresh(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * The night mode setting travels as a raw Int; the caller's value is passed through unchanged.
     */
    fun trackNightMode(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        nightModeValue: Int,
    )

    /**
     * Unlike its neighbours, customerId and marketId are non-null here, so a caller holding
     * nullable IDs must resolve them before calling.
     */
    fun trackNeighborhoodScheduleChange(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String?,
        scheduleState: String?,
    )

    fun trackElementDismiss(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
    )

    fun trackBack(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackFavorCheck(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * Same identifiers as trackAssignmentView but without the expanded and scrolled flags.
     */
    fun trackAssignmentClick(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        assignedResourceId: AssignedResourceId,
        deliveryAssignmentType: DeliveryAssignmentType,
        elementId: String,
    )

    fun trackFavorDetail(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * Combines a Float stage with two separate contact types, ContactMethod and
     * CustomerContactPreference.ContactType, which callers must supply independently.
     */
    fun trackContactPreference(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorStage: Float,
        contactMethod: ContactMethod,
        contactType: CustomerContactPreference.ContactType,
    )

    fun trackPageLoad(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * Coordinates and distance are strings, so formatting and precision are chosen by the caller;
     * warningId is required while favorId may be null.
     */
    fun trackFavorLocation(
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
    )

    fun trackStart(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * Same parameter list as trackFavorLocation, so both methods accept the same arguments and
     * only the method chosen separates the two events.
     */
    fun trackFavorLocationSeen(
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
    )

    fun trackFinish(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackOpen(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackFavorPrompt(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    fun trackDismiss(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackReload(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackPause(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackAccountAction(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String,
    )

    /**
     * Adds an optional TargetView to the element and stage; null means no target view is attached.
     */
    fun trackElementStage(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
        targetView: TargetView?,
    )

    /**
     * Reports neighborhood state without the schedule field that trackNeighborhoodSchedule also
     * takes.
     */
    fun trackNeighborhoodState(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String?,
        neighborhoodState: String?,
    )

    fun trackAccountChange(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String,
    )

    fun trackClear(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * An event ID with an optional Bundle but no element ID, unlike trackEventWithAttributes.
     */
    fun trackEventAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        attributes: Bundle?,
    )

    /**
     * The fifth parameter is a single activeVariantId instead of activeVariantIds, though both are
     * plain strings.
     */
    fun trackVariant(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantId: String,
    )

    /**
     * A required warning ID with an optional Bundle of extra attributes.
     */
    fun trackWarningAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
        attributes: Bundle?,
    )

    /**
     * Same parameters as trackFavorStageChange, element ID followed by a Float stage.
     */
    fun trackElementProgress(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
    )

    /**
     * favorId is nullable here, so a cancel can be reported without a favor, unlike
     * trackFavorCancellation and trackCancelDetails.
     */
    fun trackFavorCancel(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
    )

    /**
     * contactCustomer and isPrimary are adjacent Booleans, so argument order matters and swapping
     * them compiles without error.
     */
    fun trackCancelDetails(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        cancellationReasonId: String,
        contactCustomer: Boolean,
        isPrimary: Boolean,
    )

    fun trackFavorRemove(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )

    /**
     * The preference arrives as a DepositPreferenceType value rather than a string, so only values
     * of that type can be passed.
     */
    fun trackDepositPreference(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        type: DepositPreferenceType,
    )

    fun trackWarningView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
    )

    fun trackTap(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    fun trackLongPress(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
    )

    /**
     * The warning is required while the favor may be null.
     */
    fun trackFavorWarning(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
        warningId: String,
    )

    /**
     * All promo detail is packed into one PressedPromoAttribute object instead of separate
     * arguments.
     */
    fun trackPromo(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        promo: PressedPromoAttribute,
    )

    /**
     * A CTA action without the deposit amount carried by trackDepositCta.
     */
    fun trackCta(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        ctaAction: String,
    )

    /**
     * The selected tab is identified by a free-form string.
     */
    fun trackTabSelected(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        tab: String,
    )

    fun trackFavorEvent(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
    )
}
