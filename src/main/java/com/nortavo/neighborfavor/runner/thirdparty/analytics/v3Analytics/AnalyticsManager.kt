/*
 * Sends analytics events to Firebase. Each public log call first asks AttributionInfoProvider for
 * customer, market, installation and variant data. Inside that callback it updates the platform
 * session with a screen id, re-sets Firebase user properties, builds a parameter bundle and logs
 * the event. addCommonParameters stamps the screen id, time, session id, battery state and an
 * attribution key onto the caller's bundle, but it refuses bundles that already hold protected
 * keys. attributionData is the one mutable field, and it supplies the inputs for the attribution
 * key.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.nortavo.neighborfavor.runner.utils.AttributionKeyBuilder
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.AttributionData
import com.nortavo.neighborfavor.runner.utils.analytics.AnalyticsSession
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.analytics.platforms.FavorAnalyticsPlatform
import services.battery.BatteryOptimizationState

/**
 * eventInteractor supplies the identity data for each event, and batteryAnalyticsUtils writes the
 * battery state into each bundle this class builds.
 */
class AnalyticsManager(
        private val firebaseAnalytics: FirebaseAnalytics,
        private val favorAnalyticsPlatform: FavorAnalyticsPlatform,
        private val eventInteractor: AttributionInfoProvider,
        private val attributionUtils: AttributionKeyBuilder,
        private val batteryAnalyticsUtils: BatteryOptimizationState
    ){

    /**
     * Starts with all four attribution parts null, and its fields are read by buildCampaignKey
     * every time a bundle is built.
     */
    private var attributionData = AttributionData(null, null, null, null)

    /**
     * screen_id, time, session_id and battery_optimization_state are the protected keys that
     * callers may not preset, while element_id, event_id and attribution_info are written without
     * that check.
     */
    private companion object {
        private const val KEY_SCREEN_ID = "screen_id"
        private const val KEY_TIME = "time"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_BATTERY_OPTIMIZATION_STATE = "battery_optimization_state"
        private const val KEY_ELEMENT_ID = "element_id"
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_ATTRIBUTION_INFO = "attribution_info"
    }

    /**
     * eventName has a default but comes first, so callers must use named arguments to omit it. A
     * null analyticsScreenId passes a null screen id to updateSession.
     */
    fun logEvent2(
            eventName: AnalyticsEventName = AnalyticsEventName.PRESS,
            analyticsScreenId: AnalyticsScreenId?,
            analyticsElement: AnalyticsElement?,
            extraParameters: Bundle?
    ){
        // Nothing is logged unless the provider invokes this callback, and the provider shown here
        // calls it once, synchronously.
        eventInteractor.provideAttributionData {
            customerId, marketId, installationId, activeVariantNames ->

            //Updates session:
            val analyticsSession: AnalyticsSession = favorAnalyticsPlatform.updateSession(
                    analyticsScreenId?.screenId,
                    customerId,
                    marketId,
                    installationId,
                    activeVariantNames
            )

            //Sets user properties:
            setUserProperties(
                    customerId,
                    marketId,
                    installationId,
                    activeVariantNames
            )

            //Adds common parameters:
            val bundle = addCommonParameters(analyticsSession, extraParameters)

            //Adds element and event parameters
            if (analyticsElement != null) {
                // These are written after addCommonParameters, so they overwrite any element_id or
                // event_id the caller placed in extraParameters.
                bundle.putString(KEY_ELEMENT_ID, analyticsElement.elementId)
                bundle.putString(KEY_EVENT_ID, analyticsElement.eventId)
            }

            //Logs event:
            firebaseAnalytics.logEvent(eventName.toString(), bundle)
        }
    }

    /**
     * Follows the same sequence as logEvent2, except the screen id comes from
     * activity.getScreenId2(), the event name is a raw string, and no element or event ids are
     * added.
     */
    fun logActivityEvent(
            activity: Trackable,
            eventName: String,
            extraParameters: Bundle?
    ){

        eventInteractor.provideAttributionData {
            customerId, marketId, installationId, activeVariantNames ->

            //Updates session:
            val analyticsSession: AnalyticsSession = favorAnalyticsPlatform.updateSession(
                    activity.getScreenId2(),
                    customerId,
                    marketId,
                    installationId,
                    activeVariantNames
            )

            //Sets user properties:
            setUserProperties(
                    customerId,
                    marketId,
                    installationId,
                    activeVariantNames
            )

            //Adds common parameters:
            val bundle = addCommonParameters(analyticsSession, extraParameters)

            //Logs event:
            firebaseAnalytics.logEvent(eventName, bundle)
        }
    }

    /**
     * Runs before every event, so Firebase always holds the latest four values. Nulls are passed
     * through unchanged, and ab_tests receives activeVariantNames.
     */
    private fun setUserProperties(
            customerId: String?,
            marketId: String?,
            installationId: String?,
            activeVariantNames: String?
    ){
        firebaseAnalytics.setUserProperty("customer_id", customerId)
        firebaseAnalytics.setUserProperty("market_id", marketId)
        firebaseAnalytics.setUserProperty("installation_id", installationId)
        firebaseAnalytics.setUserProperty("ab_tests", activeVariantNames)
    }

    private fun addCommonParameters(
            analyticsSession: AnalyticsSession,
            initialValues: Bundle?
    ) : Bundle {

        //Initialization
        val bundle: Bundle = when(initialValues) {
            // A null argument gets a fresh Bundle, but a non-null argument is the caller's own
            // Bundle, written into and returned, so the caller's object gains these keys.
            null -> Bundle()
            else ->
                if (hasInvalidProtectedKeys(initialValues)){
                    LogHelper.logMessage("Protected keys cannot be an already defined initialValue")
                    // This returns from the whole function, so the event is logged with none of
                    // the caller's parameters and none of the common ones.
                    return Bundle()
                } else initialValues
        }

        //Adds Screen ID:
        bundle.putString(KEY_SCREEN_ID, analyticsSession.screenId)

        //Adds time:
        bundle.putInt(KEY_TIME, analyticsSession.epochTime)

        //Adds session ID:
        bundle.putString(KEY_SESSION_ID, analyticsSession.sessionId)

        //Adds battery state:
        batteryAnalyticsUtils.saveBatteryState(bundle)

        //Adds Attribution Info, truncated to 100 characters:
        val campaignKey = attributionUtils.buildCampaignKey(
                attributionData.attributionNetwork,
                attributionData.attributionCampaign,
                attributionData.attributionAdGroup,
                attributionData.attributionCreative
        )
        // A blank key leaves attribution_info out entirely, so a caller-supplied attribution_info
        // stays in place. A 130-character key is stored as its first 100 characters.
        if (campaignKey.isNotBlank()) {
            bundle.putString(KEY_ATTRIBUTION_INFO, truncateAttributionInfo(campaignKey))
        }

        return bundle
    }

    /**
     * Returns "" for null and returns values of up to 100 characters unchanged. A 101-character
     * value loses only its last character.
     */
    private fun truncateAttributionInfo(value: String?): String {
        if (value == null) {
            return ""
        }
        var result = value
        if (result.length > 100) {
            result = result.substring(0, 100)
        }
        return result
    }

    /**
     * True when the caller already set any of the four protected keys, which makes
     * addCommonParameters discard the whole bundle.
     */
    private fun hasInvalidProtectedKeys(bundle: Bundle): Boolean {

        return bundle.containsKey(KEY_SCREEN_ID) ||
                bundle.containsKey(KEY_TIME) ||
                bundle.containsKey(KEY_SESSION_ID) ||
                bundle.containsKey(KEY_BATTERY_OPTIMIZATION_STATE)
    }

}
