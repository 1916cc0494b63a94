/*
 * Builds analytics events and sends them through Firebase Analytics, attaching customer, market,
 * screen, session and attribution fields to each one. sendEvent refreshes a single stored session
 * through updateSession, sets Firebase user properties, then fills the event bundle from that
 * session. logTelemetry leaves the session alone and stamps the current time instead. The stored
 * session is the only state carried between calls: its session id survives while each update comes
 * less than an hour after the previous one, and its view id survives while the screen id stays the
 * same.
 */
package com.nortavo.neighborfavor.runner.utils.analytics.platforms

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.nortavo.neighborfavor.runner.utils.AttributionKeyBuilder
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.AnalyticsSession
import com.nortavo.neighborfavor.runner.utils.analytics.AttributionData
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import services.battery.BatteryOptimizationState
import services.battery.UuidGenerator
import tracking.AnalyticsPlatformTracker
import app.logging2.Logger

/**
 * Subclasses report through the protected sendEvent and logTelemetry; onTrackable does nothing
 * here.
 */
open class FavorAnalyticsPlatform(
    private val attributionUtils: AttributionKeyBuilder,
    private val batteryAnalyticsUtils: BatteryOptimizationState
) : PlatformBase(), AnalyticsPlatformTracker {

    /**
     * Null until the first updateSession call, then replaced by a new object on every update.
     */
    private var analyticsSession: AnalyticsSession? = null
    /**
     * All four attribution fields start as null; both bundle builders pass them to
     * buildCampaignKey.
     */
    private val attributionData: AttributionData = AttributionData(null, null, null, null)

    private fun setUserProperties(
        context: Context,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariants: String
    ) {
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.setUserProperty(CUSTOMER_ID, customerId)
        analytics.setUserProperty(MARKET_ID, marketId)
        analytics.setUserProperty(INSTALLATION_ID, installationId)
        analytics.setUserProperty(AB_TESTS, activeVariants)
    }

    /**
     * Returns the caller's own bundle rather than a copy, so every key the builders add later is
     * also written into the caller's object. A null input yields a fresh empty bundle. Reusing a
     * reserved key throws IllegalArgumentException before anything is sent.
     */
    private fun checkProtectedKeys(initialValues: Bundle?): Bundle {
        if (initialValues == null) {
            return Bundle()
        }
        // Check that the initial values do not contain an already defined protected key
        if (initialValues.containsKey(CUSTOMER_ID)
            || initialValues.containsKey(MARKET_ID)
            || initialValues.containsKey(SCREEN_ID)
            || initialValues.containsKey(VIEW_ID)
            || initialValues.containsKey(TIME)
            || initialValues.containsKey(SESSION_ID)
            || initialValues.containsKey("battery_optimization_state")
        ) {
            throw IllegalArgumentException("Protected keys cannot be an already defined initialValue")
        }
        return initialValues
    }

    /**
     * Sliding expiry: with a session stamped at 1000 s, a call at 4599 s (3599 elapsed) keeps the
     * id, while a call at 4600 s (3600 elapsed) generates a new one. Each update restamps
     * epochTime, so only a gap of an hour or more between updates ends a session.
     */
    private fun resolveSessionId(session: AnalyticsSession, currentEpochTime: Int): String {
        val elapsedTime: Int = currentEpochTime - session.epochTime
        val sessionId: String
        if (elapsedTime < SESSION_TTL_SECONDS) {
            LogHelper.logMessage("Previous session did not expire (%d seconds). Keeping session uuid", elapsedTime)
            sessionId = session.sessionId
        } else {
            LogHelper.logMessage("Previous session expired (%d seconds). Generating new session uuid", elapsedTime)
            sessionId = UuidGenerator.randomUuid()
        }
        return sessionId
    }

    /**
     * The view id is kept only when both the current and the stored screen ids are non-null and
     * equal. Every other case, including a null on either side, yields a fresh UUID.
     */
    private fun resolveViewId(session: AnalyticsSession, currentScreenId: String?): String {
        val viewId: String
        if (currentScreenId == null) {
            LogHelper.logMessage("Current screen id is undefined! Generating new view uuid")
            viewId = UuidGenerator.randomUuid()
        } else {
            if (session.screenId == null) {
                LogHelper.logMessage("Last screen id was undefined! Generating new view uuid")
                viewId = UuidGenerator.randomUuid()
            } else if (currentScreenId == session.screenId) {
                LogHelper.logMessage("Previous session existed with same screen id. Maintaining view uuid")
                viewId = session.viewId
            } else {
                LogHelper.logMessage("Previous session existed with different screen id. Generating new view uuid")
                viewId = UuidGenerator.randomUuid()
            }
        }
        return viewId
    }

    /**
     * Unlike buildEventBundle, this bundle has no view id, session id or ab_tests entry. Its time
     * is the current moment, and its screen id may be null.
     */
    private fun buildTelemetryBundle(
        initialValues: Bundle?,
        currentScreenId: String?,
        customerId: String?,
        marketId: String?,
        installationId: String
    ): Bundle {
        val bundle = checkProtectedKeys(initialValues)
        bundle.putString(CUSTOMER_ID, customerId)
        bundle.putString(MARKET_ID, marketId)
        bundle.putString(SCREEN_ID, currentScreenId)
        bundle.putInt(TIME, epochSeconds())
        bundle.putString(INSTALLATION_ID, installationId)

        // Save battery optimization state
        batteryAnalyticsUtils.saveBatteryState(bundle)
        var attributionInfo: String?
        attributionInfo = attributionUtils.buildCampaignKey(
            attributionData.attributionNetwork,
            attributionData.attributionCampaign,
            attributionData.attributionAdGroup,
            attributionData.attributionCreative
        )
        // The attribution entry is added only when the campaign key is non-empty, and it is cut to
        // MAX_VALUE_LENGTH.
        val campaignLength = attributionInfo.length
        if (campaignLength > 0) {
            bundle.putString(ATTRIBUTION_INFO, truncateValue(attributionInfo))
        }
        return bundle
    }

    /**
     * Throws IllegalStateException if no session exists yet, so updateSession must run first;
     * sendEvent does this.
     */
    private fun buildEventBundle(initialValues: Bundle?): Bundle {
        val session = checkNotNull(analyticsSession) { "Analytics session was null" }
        val bundle = checkProtectedKeys(initialValues)
        bundle.putString(CUSTOMER_ID, session.customerId)
        bundle.putString(MARKET_ID, session.marketId)
        bundle.putString(SCREEN_ID, session.screenId)
        bundle.putString(VIEW_ID, session.viewId)
        // This is the time stamped by the most recent updateSession call, not a fresh reading of
        // the clock.
        bundle.putInt(TIME, session.epochTime)
        bundle.putString(SESSION_ID, session.sessionId)
        bundle.putString(INSTALLATION_ID, session.installationId)

        // Save battery optimization state
        batteryAnalyticsUtils.saveBatteryState(bundle)
        var marketingCampaign: String?
        marketingCampaign = attributionUtils.buildCampaignKey(
            attributionData.attributionNetwork,
            attributionData.attributionCampaign,
            attributionData.attributionAdGroup,
            attributionData.attributionCreative
        )
        val campaignLength = marketingCampaign.length
        if (campaignLength > 0) {
            bundle.putString(ATTRIBUTION_INFO, truncateValue(marketingCampaign))
        }
        bundle.putString(AB_TESTS, session.activeVariantIds)
        return bundle
    }

    /**
     * A 150-character value keeps its first 100 characters. Null becomes an empty string, and
     * values of 100 characters or fewer pass through unchanged.
     */
    private fun truncateValue(value: String?): String {
        var value = value
        if (value == null) {
            return ""
        }
        if (value.length > MAX_VALUE_LENGTH) {
            value = value.substring(0, MAX_VALUE_LENGTH)
        }
        return value
    }

    override fun onTrackable(trackable: Trackable) {
        // no-op
    }

    /**
     * With no earlier session, both the view id and the session id are new UUIDs. Otherwise they
     * are resolved against the stored session. The result replaces the stored session and is also
     * returned.
     */
    fun updateSession(
        currentScreenId: String?,
        customerId: String?,
        marketId: String?,
        installationId: String?,
        activeVariants: String
    ): AnalyticsSession {
        val session = analyticsSession
        if (session == null) {
            LogHelper.logMessage("No previous session existed. Generating brand new session")
        }
        val epochSeconds: Int = epochSeconds()
        val viewId: String = session?.let { resolveViewId(it, currentScreenId) } ?: UuidGenerator.randomUuid()
        val sessionId: String = if (session != null) resolveSessionId(session, epochSeconds) else UuidGenerator.randomUuid()
        val newSession = AnalyticsSession(
            viewId,
            epochSeconds,
            sessionId,
            currentScreenId,
            customerId,
            marketId,
            installationId,
            activeVariants
        )
        this.analyticsSession = newSession
        return newSession
    }

    /**
     * A trackable with no screen id is logged as an exception and dropped, before the session or
     * the user properties change.
     */
    protected fun sendEvent(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        eventName: String,
        extraParameters: Bundle? = null
    ) {
        val context: Context = trackable.getContext2()
        val screenId: String? = trackable.getScreenId2()
        if (screenId == null) {
            LogHelper.logException(
                Throwable("FavorChannel send event error"),
                "Tried to send event '%s' without a screen id",
                eventName
            )
            return
        }
        // Must come before buildEventBundle, which reads the session this call stores and would
        // fail on a null one.
        updateSession(screenId, customerId, marketId, installationId, activeVariantIds)
        setUserProperties(context, customerId, marketId, installationId, activeVariantIds)
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = buildEventBundle(extraParameters)
        // Copies the event name and the string form of every bundle value into the debug log
        // fields.
        Logger.debugWithFields("FavorAnalyticsPlatform", "Analytics event") { log: MutableMap<String, String> ->
            log["event_name"] = eventName
            for (key in bundle.keySet()) {
                log[key] = "${bundle.get(key)}"
            }
        }
        analytics.logEvent(eventName, bundle)
    }

    /**
     * Sets the same user properties as sendEvent, but sends the fixed telemetry event name and
     * does not create or change the session.
     */
    protected fun logTelemetry(
        trackable: Trackable,
        customerId: String?,
        marketId: String?,
        installationId: String,
        activeVariantIds: String,
        extraParameters: Bundle?
    ) {
        val context: Context = trackable.getContext2()
        setUserProperties(context, customerId, marketId, installationId, activeVariantIds)
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.logEvent(
            EVENT_TELEMETRY,
            buildTelemetryBundle(extraParameters, trackable.getScreenId2(), customerId, marketId, installationId)
        )
    }

    companion object {
        const val CUSTOMER_ID: String = "customer_id"
        const val MARKET_ID: String = "market_id"
        const val AB_TESTS: String = "ab_tests"
        const val INSTALLATION_ID: String = "installation_id"
        const val SCREEN_ID: String = "screen_id"
        const val VIEW_ID: String = "view_id"
        const val TIME: String = "time"
        const val SESSION_ID: String = "session_id"
        private const val SCREEN_SHOWN: String = "screen__shown"
        private const val EVENT_TELEMETRY: String = "telemetry"
        const val ATTRIBUTION_INFO: String = "attribution_info"
        const val MAX_VALUE_LENGTH: Int = 100
        /**
         * 3600 seconds, compared with a strict less-than in resolveSessionId.
         */
        const val SESSION_TTL_SECONDS: Int = 60 * 60 // 1 hour

        /**
         * Integer division truncates: 1234567 ms becomes 1234 s.
         */
        private fun epochSeconds(): Int { return (System.currentTimeMillis() / 1000).toInt() }
    }
}
