/*
 * Turns each tracking call into one call of the inherited sendEvent, or in one case logTelemetry,
 * and passes the caller's trackable, customer, market, installation and variant ids straight
 * through with an event name and an optional Bundle of attributes. Most interactions are reported
 * under a few generic event names such as "press", "impression" or "swipe", and the specific
 * action travels in the bundle's event_id and element_id keys. Other methods use a dedicated event
 * name, taken from the companion constants or written as a literal, and carry only identifiers
 * such as favor_id or warning_id. Several modal methods go through trackModalShown, which adds
 * favor_id only when one is given. Apart from its private constants the class declares no fields.
 * Where a caller supplies a Bundle, keys are written into that same object before it is sent.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.events.AnalyticsEvents
import app.analytics.events.AttributeEvents
import app.analytics.events.BundleEvents
import app.assignment.AssignedResourceId
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.model.ContactMethod
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceType
import com.nortavo.neighborfavor.runner.thirdparty.analytics.PressedPromoAttribute
import com.nortavo.neighborfavor.runner.thirdparty.analytics.TargetView
import com.nortavo.neighborfavor.runner.utils.AttributionKeyBuilder
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.analytics.platforms.FavorAnalyticsPlatform
import services.battery.BatteryOptimizationState

/**
 * Hands both constructor dependencies straight to FavorAnalyticsPlatform and implements
 * AnalyticsEvents, AttributeEvents and BundleEvents. Every tracking method below is an override,
 * so any change to a name or parameter list must match the supertype that declares it.
 */
class FavorAnalyticsTracker(
    attributionUtils: AttributionKeyBuilder,
    batteryAnalyticsUtils: BatteryOptimizationState
) : FavorAnalyticsPlatform(attributionUtils, batteryAnalyticsUtils), AnalyticsEvents, AttributeEvents,
    BundleEvents {
    /**
     * Sends the generic "press" event. event_id is fixed to "contact_support__press" and
     * element_id comes from the caller, so downstream these two keys are all that tell this press
     * apart from the many others.
     */
    override fun trackElementAction(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String
    ) {
        val params = Bundle()
        params.putString("event_id", "contact_support__press")
        params.putString("element_id", elementId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends "press" with a caller-chosen event_id and element_id merged into the optional
     * attributes. trackElementEvent builds the same bundle and differs only in sending
     * "impression".
     */
    override fun trackEventWithAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        elementId: String?,
        attributes: Bundle?
    ) {
        // When attributes is non-null, params is that same Bundle, so the caller's object gains
        // event_id and element_id and loses any earlier values under those keys. When attributes
        // is null, a fresh empty Bundle is used instead.
        var params = attributes
        if (params == null) {
            params = Bundle()
        }
        params.putString("event_id", eventId)
        // elementId may be null. Bundle.putString still records the key, with a null value, rather
        // than leaving it out.
        params.putString("element_id", elementId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Uses the same bundle handling as trackEventWithAttributes, including writing into a Bundle
     * the caller passes, but reports it under "impression" instead of "press".
     */
    override fun trackElementEvent(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        elementId: String?,
        attributes: Bundle?
    ) {
        var params = attributes
        if (params == null) {
            params = Bundle()
        }
        params.putString("event_id", eventId)
        params.putString("element_id", elementId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "impression",
            params
        )
    }

    /**
     * Sends the literal event "contact_support_sms" through the six-argument sendEvent overload,
     * which carries no bundle. trackOpen and trackPause send the matching "contact_support_chat"
     * and "contact_support_phone" events the same way.
     */
    override fun trackScreenView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, "contact_support_sms")
    }

    /**
     * Reports MODAL_SHOWN with warning_id as its only key. If warningId is null, the key is still
     * present with a null value.
     */
    override fun trackWarningDismissed(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String?
    ) {
        val params = Bundle()
        params.putString("warning_id", warningId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            MODAL_SHOWN,
            params
        )
    }

    /**
     * Sends the literal "code__submit" with no attributes.
     */
    override fun trackSimpleView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, "code__submit")
    }

    /**
     * Delegates to trackModalShown with no bundle, so the result depends on favorId alone. A null
     * id sends MODAL_SHOWN with a null bundle, and any other id sends a new bundle that holds only
     * favor_id.
     */
    override fun trackFavorAction(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?
    ) {
        trackModalShown(trackable, customerId, marketId, installationId, activeVariantIds, favorId, null)
    }

    /**
     * Stores the tooltip id under the key "warning_id" and sends "tooltip__press". Anything
     * reading these events has to look for warning_id to find the tooltip.
     */
    override fun trackTooltipShown(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        tooltipId: String
    ) {
        val params = Bundle()
        params.putString("warning_id", tooltipId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "tooltip__press",
            params
        )
    }

    /**
     * Sends "cta__press" like trackCta, but also adds deposit_amount through putInt, so the amount
     * keeps its Int type in the bundle instead of becoming text.
     */
    override fun trackDepositCta(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        ctaAction: String,
        depositAmount: Int
    ) {
        val params = Bundle()
        params.putString("action", ctaAction)
        params.putInt("deposit_amount", depositAmount)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "cta__press",
            params
        )
    }

    /**
     * Pairs with trackFavorCancel. Both send "press" with favor_id. This one fixes event_id
     * "id_mismatch" and element_id "secondary_button", while trackFavorCancel uses "id_match" and
     * "primary_button".
     */
    override fun trackFavorSelected(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?
    ) {
        val params = Bundle()
        params.putString("favor_id", favorId)
        params.putString("event_id", "id_mismatch")
        params.putString("element_id", "secondary_button")
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Uses the generic "swipe" event rather than "press" and stores favor_stage as a Float.
     * trackElementProgress builds the same bundle with "complete__swipe" in place of
     * "incomplete__swipe".
     */
    override fun trackFavorStageChange(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float
    ) {
        val params = Bundle()
        params.putString("event_id", "incomplete__swipe")
        params.putString("element_id", elementId)
        params.putFloat("favor_stage", favorStage)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "swipe",
            params
        )
    }

    override fun trackFavorLink(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?
    ) {
        // The log line is written before anything is sent, and it is written whether or not
        // favorId is null.
        LogHelper.logMessage("Screen shown: " + trackable.getScreenId2())
        // A null favorId takes the bundle-less overload, so the favor_id key is missing altogether
        // rather than holding null. A non-null id sends a bundle with only favor_id, and both
        // branches use SCREEN_SHOWN ("screen__shown").
        if (favorId == null) {
            sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, SCREEN_SHOWN)
        } else {
            val params = Bundle()
            params.putString("favor_id", favorId)
            sendEvent(
                trackable,
                customerId,
                marketId,
                installationId,
                activeVariantIds,
                SCREEN_SHOWN,
                params
            )
        }
    }

    /**
     * Sends generic "press" with event_id "drawer_item__press" and the caller's element_id.
     */
    override fun trackElementClick(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String
    ) {
        val params = Bundle()
        params.putString("event_id", "drawer_item__press")
        params.putString("element_id", elementId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends the literal "verify__success" with no bundle.
     */
    override fun trackSessionStart(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, "verify__success")
    }

    /**
     * Sends CONSUMER_APP_LINK, whose value is "consumer_app_link", with no bundle.
     */
    override fun trackSessionEnd(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, CONSUMER_APP_LINK)
    }

    /**
     * Writes four keys: event_id "cancellation_reason", the favor id, the cancellation reason id
     * and element_id "list_item". trackCancelDetails carries the same favor_id and
     * cancellation_reason_id keys but sets event_id and element_id from flags.
     */
    override fun trackFavorCancellation(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        cancellationReasonId: String
    ) {
        val params = Bundle()
        params.putString("event_id", "cancellation_reason")
        params.putString("favor_id", favorId)
        params.putString("cancellation_reason_id", cancellationReasonId)
        params.putString("element_id", "list_item")
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends RECEIPT_EDIT with no bundle. The string actually reported is its value, "edit_price".
     */
    override fun trackAppOpen(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, RECEIPT_EDIT)
    }

    /**
     * trackFavorAction, trackFavorLocation, trackFavorLocationSeen and trackFavorWarning all route
     * through this method. It logs the trackable's getScreenId2 value and then sends MODAL_SHOWN.
     */
    override fun trackModalShown(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
        bundle: Bundle?
    ) {
        LogHelper.logMessage("Modal shown: " + trackable.getScreenId2())
        // favor_id is added only when favorId is non-null, and a Bundle is created only in that
        // case. If favorId and bundle are both null, a null bundle is sent. If favorId is null and
        // a bundle is given, that bundle is sent untouched. If favorId is "f1" and bundle is null,
        // a new bundle holding only favor_id "f1" is sent.
        var params = bundle
        if (favorId != null) {
            if (params == null) {
                params = Bundle()
            }
            // Writes into the caller's Bundle when one was passed, replacing any favor_id it
            // already held.
            params.putString("favor_id", favorId)
        }
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            MODAL_SHOWN,
            params
        )
    }

    /**
     * Sends generic "press" with event_id "support_email__press" and the caller's element_id.
     * trackElementImpression and trackElementDismiss have the same shape with
     * "support_help__press" and "support_web__press".
     */
    override fun trackSwipe(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String
    ) {
        val params = Bundle()
        params.putString("event_id", "support_email__press")
        params.putString("element_id", elementId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    override fun trackToggle(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String
    ) {
        val params = Bundle()
        // customerId goes both to sendEvent and into the bundle as runner_id. When it is null,
        // runner_id is still present with a null value.
        params.putString("runner_id", customerId)
        params.putString("event_id", "home_icon__press")
        params.putString("element_id", elementId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * This is one of three account methods that share account_id and account_type and differ only
     * in event_id. The values are "deposit_delete_confirm" here, "deposit_delete_press" in
     * trackAccountAction and "deposit_delete_dismiss" in trackAccountChange, and none of the three
     * sets element_id.
     */
    override fun trackAccountSelected(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String
    ) {
        val params = Bundle()
        params.putString("account_id", accountId)
        params.putString("account_type", accountType)
        params.putString("event_id", "deposit_delete_confirm")
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends MODAL_SHOWN with warning_id and the two account fields. It calls sendEvent directly
     * rather than trackModalShown, so there is no screen-id log line and no favor_id handling.
     */
    override fun trackWarningAccount(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
        accountType: String,
        accountId: String
    ) {
        val params = Bundle()
        params.putString("warning_id", warningId)
        params.putString("account_type", accountType)
        params.putString("account_id", accountId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            MODAL_SHOWN,
            params
        )
    }

    /**
     * Sends the generic "press" event, not "impression" (trackElementEvent is the one that uses
     * "impression"). event_id is "support_help__press" and element_id comes from the caller.
     */
    override fun trackElementImpression(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String
    ) {
        val params = Bundle()
        params.putString("event_id", "support_help__press")
        params.putString("element_id", elementId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends GMAPS_CUSTOMER ("gmaps_customer") with favor_id. trackFavorDetail does the same with
     * GMAPS_MERCHANT.
     */
    override fun trackFavorOpened(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String
    ) {
        val params = Bundle()
        params.putString("favor_id", favorId)
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, GMAPS_CUSTOMER, params)
    }

    /**
     * Sends ACCEPT_ORDER_VIA_MODAL with favor_id as its only key. favorId is non-null here, so the
     * key always holds a value.
     */
    override fun trackFavorClosed(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String
    ) {
        val params = Bundle()
        params.putString("favor_id", favorId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            ACCEPT_ORDER_VIA_MODAL,
            params
        )
    }

    /**
     * Reports an assignment press. The id goes under a key chosen by the assignment type, and the
     * expanded and scrolled flags arrive and are stored as strings rather than booleans.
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
        isScrolled: String
    ) {
        val params = Bundle()
        params.putString("event_id", "assignment__press")
        // The when is used as a value and has no else branch, so it must cover every
        // DeliveryAssignmentType, and adding a new type stops compilation until a key is chosen
        // for it. For example, a Trip with id "t9" produces trip_id "t9" and no favor_id key.
        val key = when (deliveryAssignmentType) {
            DeliveryAssignmentType.Favor -> "favor_id"
            DeliveryAssignmentType.Trip -> "trip_id"
        }
        params.putString(key, assignedResourceId.id)
        params.putString("element_id", elementId)
        params.putString("expanded", isExpanded)
        params.putString("scrolled", isScrolled)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Any of the three neighborhood values may be null and is still written as a key. event_id
     * "clock_in__press" and element_id "clock_in_cta" are fixed.
     */
    override fun trackNeighborhoodSchedule(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String?,
        neighborhoodState: String?,
        scheduleState: String?
    ) {
        val params = Bundle()
        params.putString("neighborhood_id", neighborhoodId)
        params.putString("neighborhood_state", neighborhoodState)
        params.putString("schedule_state", scheduleState)
        params.putString("event_id", "clock_in__press")
        params.putString("element_id", "clock_in_cta")
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends the literal "next__press" with no bundle.
     */
    override fun trackRefresh(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, "next__press")
    }

    /**
     * Stores the mode value as an Int under ARGS_NIGHT_MODE, whose key is "mode", and sends
     * NIGHT_MODE_TOGGLE ("night_mode_toggle").
     */
    override fun trackNightMode(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        nightModeValue: Int
    ) {
        val params = Bundle()
        params.putInt(ARGS_NIGHT_MODE, nightModeValue)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            NIGHT_MODE_TOGGLE,
            params
        )
    }

    /**
     * Unlike the other overrides, customerId and marketId are non-null String here, so callers
     * cannot pass null for them. The event is "press" with event_id "stop_running" and element_id
     * "stop_running_cta".
     */
    override fun trackNeighborhoodScheduleChange(
        trackable: Trackable,
        customerId: String,
        marketId: String,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String?,
        scheduleState: String?
    ) {
        val params = Bundle()
        params.putString("neighborhood_id", neighborhoodId)
        params.putString("schedule_state", scheduleState)
        params.putString("event_id", "stop_running")
        params.putString("element_id", "stop_running_cta")
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends generic "press" with event_id "support_web__press" and the caller's element_id.
     */
    override fun trackElementDismiss(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String
    ) {
        val params = Bundle()
        params.putString("event_id", "support_web__press")
        params.putString("element_id", elementId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends ADD_ON_DISMISS ("add_on_modal_dismiss_charge") without a bundle. trackPageLoad makes
     * the identical call, so the two produce the same event.
     */
    override fun trackBack(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, ADD_ON_DISMISS)
    }

    /**
     * Sends GOOGLE_SEARCH_MERCHANT with favor_id as its only key.
     */
    override fun trackFavorCheck(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String
    ) {
        val params = Bundle()
        params.putString("favor_id", favorId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            GOOGLE_SEARCH_MERCHANT,
            params
        )
    }

    /**
     * Makes the same favor_id or trip_id choice as trackAssignmentView. It sends event_id
     * "map_pin__press" and has no expanded or scrolled keys.
     */
    override fun trackAssignmentClick(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        assignedResourceId: AssignedResourceId,
        deliveryAssignmentType: DeliveryAssignmentType,
        elementId: String
    ) {
        val params = Bundle()
        params.putString("event_id", "map_pin__press")
        params.putString("element_id", elementId)
        val key = when (deliveryAssignmentType) {
            DeliveryAssignmentType.Favor -> "favor_id"
            DeliveryAssignmentType.Trip -> "trip_id"
        }
        params.putString(key, assignedResourceId.id)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends GMAPS_MERCHANT ("gmaps_merchant") with favor_id.
     */
    override fun trackFavorDetail(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String
    ) {
        val params = Bundle()
        params.putString("favor_id", favorId)
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, GMAPS_MERCHANT, params)
    }

    /**
     * element_id and contact_method come from the ContactMethod's elementId and attribute
     * properties, and substitution_pref comes from the contact type's analyticsName. Those
     * properties therefore decide the strings that are reported.
     */
    override fun trackContactPreference(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorStage: Float,
        contactMethod: ContactMethod,
        contactType: CustomerContactPreference.ContactType
    ) {
        val params = Bundle()
        params.putString("event_id", "contact_customer__press")
        params.putString("element_id", contactMethod.elementId)
        params.putString("contact_method", contactMethod.attribute)
        params.putString("substitution_pref", contactType.analyticsName)
        // favor_stage is stored as a Float, the same type used by the swipe methods.
        params.putFloat("favor_stage", favorStage)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Makes exactly the same call as trackBack: ADD_ON_DISMISS with no bundle.
     */
    override fun trackPageLoad(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, ADD_ON_DISMISS)
    }

    /**
     * Collects lat, lng and distance_from_customer as strings, plus warning_id, into a new bundle.
     * trackModalShown then adds favor_id when favorId is non-null and sends MODAL_SHOWN.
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
        warningId: String
    ) {
        val params = Bundle()
        params.putString("lat", lat)
        params.putString("lng", lng)
        params.putString("distance_from_customer", distanceFromCustomer)
        params.putString("warning_id", warningId)
        trackModalShown(trackable, customerId, marketId, installationId, activeVariantIds, favorId, params)
    }

    /**
     * Sends EMAIL_LOG_IN ("email_log_in") with no bundle.
     */
    override fun trackStart(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, EMAIL_LOG_IN)
    }

    /**
     * Builds the same four keys as trackFavorLocation, so for the same arguments both produce an
     * identical MODAL_SHOWN payload.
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
        warningId: String
    ) {
        val params = Bundle()
        params.putString("lat", lat)
        params.putString("lng", lng)
        params.putString("distance_from_customer", distanceFromCustomer)
        params.putString("warning_id", warningId)
        trackModalShown(trackable, customerId, marketId, installationId, activeVariantIds, favorId, params)
    }

    /**
     * Sends the literal "card_scan__press" with no bundle.
     */
    override fun trackFinish(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, "card_scan__press")
    }

    /**
     * Sends the literal "contact_support_chat" with no bundle.
     */
    override fun trackOpen(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, "contact_support_chat")
    }

    /**
     * Sends ACCEPT_ORDER_DETAILS_SCREEN with favor_id.
     */
    override fun trackFavorPrompt(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String
    ) {
        val params = Bundle()
        params.putString("favor_id", favorId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            ACCEPT_ORDER_DETAILS_SCREEN,
            params
        )
    }

    /**
     * Sends the literal "help__press" with no bundle.
     */
    override fun trackDismiss(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, "help__press")
    }

    /**
     * Sends RUNNER_APPLY_LINK ("runner_apply_link") with no bundle.
     */
    override fun trackReload(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, RUNNER_APPLY_LINK)
    }

    /**
     * Sends the literal "contact_support_phone" with no bundle.
     */
    override fun trackPause(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, "contact_support_phone")
    }

    /**
     * Same account keys as trackAccountSelected, with event_id "deposit_delete_press".
     */
    override fun trackAccountAction(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String
    ) {
        val params = Bundle()
        params.putString("account_id", accountId)
        params.putString("account_type", accountType)
        params.putString("event_id", "deposit_delete_press")
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends "press" with event_id "swipe__press", the caller's element_id, favor_stage as a Float
     * and the target view's text.
     */
    override fun trackElementStage(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float,
        targetView: TargetView?
    ) {
        val params = Bundle()
        params.putString("event_id", "swipe__press")
        params.putString("element_id", elementId)
        params.putFloat("favor_stage", favorStage)
        // targetView is nullable, and Kotlin's toString on a null reference returns the text
        // "null". So target_view never holds a null value; a missing view is sent as the string
        // "null".
        params.putString("target_view", targetView.toString())
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Shares event_id "neighborhood_picker__press" with trackVariant. Only the element_id tells
     * them apart: "neighborhood_pill" here and "neighborhood_clear" there. Null neighborhood
     * values are still written as keys.
     */
    override fun trackNeighborhoodState(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        neighborhoodId: String?,
        neighborhoodState: String?
    ) {
        val params = Bundle()
        params.putString("neighborhood_id", neighborhoodId)
        params.putString("neighborhood_state", neighborhoodState)
        params.putString("element_id", "neighborhood_pill")
        params.putString(
            "event_id",
            "neighborhood_picker__press"
        )
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Same account keys as trackAccountSelected, with event_id "deposit_delete_dismiss".
     */
    override fun trackAccountChange(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        accountType: String,
        accountId: String
    ) {
        val params = Bundle()
        params.putString("account_type", accountType)
        params.putString("account_id", accountId)
        params.putString("event_id", "deposit_delete_dismiss")
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends the literal "resent__press" with no bundle.
     */
    override fun trackClear(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, "resent__press")
    }

    /**
     * This is the only method that calls logTelemetry instead of sendEvent, and it passes no event
     * name. eventId is written into the bundle as event_id, and the bundle is the whole payload.
     */
    override fun trackEventAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventId: String,
        attributes: Bundle?
    ) {
        // As in the other attribute methods, a non-null attributes Bundle is the caller's own
        // object and gains the event_id key. A null one is replaced by a new empty Bundle.
        var params = attributes
        if (params == null) {
            params = Bundle()
        }
        params.putString("event_id", eventId)
        logTelemetry(trackable, customerId, marketId, installationId, activeVariantIds, params)
    }

    /**
     * The last parameter is named activeVariantId, in the singular, and fills the slot where the
     * other methods pass activeVariantIds. The bundle fixes element_id "neighborhood_clear" and
     * event_id "neighborhood_picker__press".
     */
    override fun trackVariant(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantId: String
    ) {
        val params = Bundle()
        params.putString("element_id", "neighborhood_clear")
        params.putString("event_id", "neighborhood_picker__press")
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantId,
            "press",
            params
        )
    }

    /**
     * Adds warning_id to the optional attributes, creating a Bundle when they are null, and sends
     * MODAL_SHOWN directly. This skips trackModalShown's logging and favor_id handling.
     */
    override fun trackWarningAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String,
        attributes: Bundle?
    ) {
        var params = attributes
        if (params == null) {
            params = Bundle()
        }
        params.putString("warning_id", warningId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            MODAL_SHOWN,
            params
        )
    }

    /**
     * Swipe counterpart of trackFavorStageChange. It sends "swipe" with event_id
     * "complete__swipe", the caller's element_id and favor_stage as a Float.
     */
    override fun trackElementProgress(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        elementId: String,
        favorStage: Float
    ) {
        val params = Bundle()
        params.putString("event_id", "complete__swipe")
        params.putString("element_id", elementId)
        params.putFloat("favor_stage", favorStage)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "swipe",
            params
        )
    }

    /**
     * Sends "press" with favor_id, event_id "id_match" and element_id "primary_button". A null
     * favorId is kept as a key with a null value.
     */
    override fun trackFavorCancel(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?
    ) {
        val params = Bundle()
        params.putString("favor_id", favorId)
        params.putString("event_id", "id_match")
        params.putString("element_id", "primary_button")
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Passes attributes to sendEvent unchanged, null included, under SCREEN_SHOWN. It adds no
     * keys, and unlike trackFavorLink it neither logs nor touches favor_id.
     */
    override fun trackAttributes(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        attributes: Bundle?
    ) {
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            SCREEN_SHOWN,
            attributes
        )
    }

    override fun trackCancelDetails(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String,
        cancellationReasonId: String,
        contactCustomer: Boolean,
        isPrimary: Boolean
    ) {
        val params = Bundle()
        // The two flags choose event_id and element_id independently. contactCustomer false with
        // isPrimary true gives "already_contacted_customer" and "primary_button". contactCustomer
        // true with isPrimary false gives "contact_customer" and "secondary_button".
        if (contactCustomer) {
            params.putString("event_id", "contact_customer")
        } else {
            params.putString("event_id", "already_contacted_customer")
        }
        params.putString("favor_id", favorId)
        params.putString("cancellation_reason_id", cancellationReasonId)
        if (isPrimary) {
            params.putString("element_id", "primary_button")
        } else {
            params.putString("element_id", "secondary_button")
        }
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends REFRESH_ORDER_DETAILS with favor_id.
     */
    override fun trackFavorRemove(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String
    ) {
        val params = Bundle()
        params.putString("favor_id", favorId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            REFRESH_ORDER_DETAILS,
            params
        )
    }

    override fun trackDepositPreference(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        type: DepositPreferenceType
    ) {
        val params = Bundle()
        // deposit_type is the type's toString() text, so changing how DepositPreferenceType
        // renders itself changes the value that is reported.
        params.putString("deposit_type", type.toString())
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "add_deposit__press",
            params
        )
    }

    /**
     * Unlike the other warning methods, this one sends the literal event "error_modal" rather than
     * MODAL_SHOWN, with warning_id as its only key.
     */
    override fun trackWarningView(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        warningId: String
    ) {
        val params = Bundle()
        params.putString("warning_id", warningId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "error_modal",
            params
        )
    }

    /**
     * Sends REPORT_PROBLEM ("report_problem") with no bundle.
     */
    override fun trackTap(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(trackable, customerId, marketId, installationId, activeVariantIds, REPORT_PROBLEM)
    }

    /**
     * Builds its bundle with bundleOf. It holds only event_id "take_insulation_photo__press" and
     * has no element_id key.
     */
    override fun trackLongPress(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String
    ) {
        sendEvent(
            trackable, customerId, marketId, installationId, activeVariantIds, "press",
            bundleOf("event_id" to "take_insulation_photo__press")
        )
    }

    /**
     * Hands a bundle holding warning_id to trackModalShown, which adds favor_id when one is
     * present. For example, favorId "f2" with warningId "w1" sends MODAL_SHOWN with both keys, and
     * a null favorId sends warning_id alone.
     */
    override fun trackFavorWarning(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String?,
        warningId: String
    ) {
        val params = Bundle()
        params.putString("warning_id", warningId)
        trackModalShown(trackable, customerId, marketId, installationId, activeVariantIds, favorId, params)
    }

    override fun trackPromo(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        promo: PressedPromoAttribute
    ) {
        val params = Bundle()
        params.putString("event_id", "promo_item__press")
        params.putString("element_id", "list_item")
        // The promo id is stored as an Int under the bare key "id", and its status as a string
        // under "state".
        params.putInt("id", promo.id)
        params.putString("state", promo.status)
        promo.progress?.let { params.putDouble("progress", it.toDouble()) }
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends "cta__press" with only the action string. trackDepositCta is the variant that also
     * carries an amount.
     */
    override fun trackCta(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        ctaAction: String
    ) {
        val params = Bundle()
        params.putString("action", ctaAction)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "cta__press",
            params
        )
    }

    /**
     * Sends "press" with event_id "promo_tab__press", the fixed element_id "list_tab" and the
     * selected tab name under "tab".
     */
    override fun trackTabSelected(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        tab: String
    ) {
        val params = Bundle()
        params.putString("event_id", "promo_tab__press")
        params.putString(
            "element_id",
            "list_tab"
        )
        params.putString(
            "tab",
            tab
        )
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            "press",
            params
        )
    }

    /**
     * Sends CONTACT_MERCHANT_PHONE with favor_id.
     */
    override fun trackFavorEvent(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        favorId: String
    ) {
        val params = Bundle()
        params.putString("favor_id", favorId)
        sendEvent(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            CONTACT_MERCHANT_PHONE,
            params
        )
    }

    /**
     * Holds private string constants used as event names in the sendEvent calls above, except
     * ARGS_NIGHT_MODE, which is a bundle key. The string that is reported is each constant's
     * value, not its name; for example, RECEIPT_EDIT sends "edit_price".
     */
    companion object {
        private const val ACCEPT_ORDER_DETAILS_SCREEN = "accept_order_details_screen"
        private const val ACCEPT_ORDER_VIA_MODAL = "accept_order_via_modal"
        /**
         * Used by both trackBack and trackPageLoad, so changing it renames both events together.
         */
        private const val ADD_ON_DISMISS = "add_on_modal_dismiss_charge"
        private const val ARGS_NIGHT_MODE = "mode"
        private const val CONSUMER_APP_LINK = "consumer_app_link"
        private const val CONTACT_MERCHANT_PHONE = "contact_merchant_phone"
        private const val EMAIL_LOG_IN = "email_log_in"
        private const val GMAPS_CUSTOMER = "gmaps_customer"
        private const val GMAPS_MERCHANT = "gmaps_merchant"
        private const val GOOGLE_SEARCH_MERCHANT = "google_search_merchant"
        /**
         * Used by trackModalShown, trackWarningDismissed, trackWarningAccount and
         * trackWarningAttributes, so editing it renames all of these modal events at once.
         */
        private const val MODAL_SHOWN = "modal__shown"
        private const val NIGHT_MODE_TOGGLE = "night_mode_toggle"
        private const val RECEIPT_EDIT = "edit_price"
        private const val REFRESH_ORDER_DETAILS = "refresh_order_details"
        private const val REPORT_PROBLEM = "report_problem"
        private const val RUNNER_APPLY_LINK = "runner_apply_link"
        private const val RUNNER_TOOLS = "runner_tools"
        /**
         * Used by trackFavorLink and trackAttributes as their event name.
         */
        private const val SCREEN_SHOWN = "screen__shown"
        private const val SHOW_HEAT_MAP = "show_heat_map"
    }
}
