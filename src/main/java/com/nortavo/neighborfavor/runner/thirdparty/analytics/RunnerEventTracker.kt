package com.nortavo.neighborfavor.runner.thirdparty.analytics

import android.os.Bundle
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Tracker for runner events that fetches user context information
 * (userId, marketId, installationId) and forwards it, together with an empty
 * activeVariantNames value, to the analytics manager.
 */
class RunnerEventTracker(
    private val runnerAnalyticsManager: RunnerAnalyticsManager,
    private val userManager: UserManager2,
    private val marketRepository: MarketRepository,
    private val preferencesManager: PreferenceStore
) {
    /**
     * Prepares event variables using current user context and invokes the provided lambda with them.
     *
     * @param eventVariables Lambda that receives user context and performs actual analytics tracking.
     */
    private fun invokeWithUserContext(
        eventVariables: (
            userId: String?,
            marketId: String?,
            installationId: String,
            activeVariantNames: String
        ) -> Unit
    ) {
        // The context is read on each call, not at construction. When no user is signed in, the
        // event is still sent, with a null userId.
        val userId: String? = userManager.getCurrentUser()?.id
        // Likewise, a missing market yields a null marketId instead of dropping the event.
        val marketId: String? = marketRepository.currentMarket?.id
        // A missing installation id becomes an empty string, so the installation id passed to the
        // callback is never null.
        val installationId: String =
            preferencesManager.getInstallationIdPreference().get() ?: ""
        // Every tracking method forwards this empty value as activeVariantNames.
        val activeVariantNames = ""

        // The values are passed positionally, so the lambda parameters must keep this order:
        // userId, marketId, installationId, activeVariantNames.
        eventVariables(userId, marketId, installationId, activeVariantNames)
    }

    /**
     * Tracks an element-related event with optional attributes.
     *
     * @param iTrackable  Target analytics system.
     * @param eventId     Unique identifier for the event.
     * @param elementId   Optional name or identifier of the UI element involved.
     * @param attributes  Optional Bundle containing event-specific attributes.
     */
    fun trackElementInteraction(
        iTrackable: Trackable,
        eventId: String,
        elementId: String?,
        attributes: Bundle?
    ) {
        // This takes the same arguments as trackEvent, but routes them to trackElementEvent, and
        // elementId and attributes have no defaults here.
        invokeWithUserContext { userId, marketId, installationId, activeVariantNames ->
            runnerAnalyticsManager.trackElementEvent(
                iTrackable, userId, marketId, installationId,
                activeVariantNames, eventId, elementId, attributes
            )
        }
    }

    /**
     * Tracks a favor-related event with additional attributes.
     *
     * @param iTrackable  Target analytics system.
     * @param favorId     Identifier of the favor involved in the event.
     * @param attributes  Optional Bundle containing event-specific attributes.
     */
    fun trackFavorEvent(
        iTrackable: Trackable,
        favorId: String?,
        attributes: Bundle?
    ) {
        invokeWithUserContext { userId, marketId, installationId, activeVariantNames ->
            runnerAnalyticsManager.trackModalShown(
                iTrackable, userId, marketId, installationId,
                activeVariantNames, favorId, attributes
            )
        }
    }

    /**
     * Tracks a general event with optional element and attributes.
     *
     * @param iTrackable  Target analytics system.
     * @param eventId     Unique identifier for the event.
     * @param elementId   Optional name or identifier of the UI element involved.
     * @param attributes  Optional Bundle containing event-specific attributes.
     */
    fun trackEvent(
        iTrackable: Trackable,
        eventId: String,
        elementId: String? = null,
        attributes: Bundle? = null
    ) {
        // elementId and attributes default to null, so trackEvent(trackable, "id") is a valid
        // call.
        invokeWithUserContext { userId, marketId, installationId, activeVariantNames ->
            runnerAnalyticsManager.trackEventWithAttributes(
                iTrackable, userId, marketId, installationId,
                activeVariantNames, eventId, elementId, attributes
            )
        }
    }

    /**
     * Tracks an event-agnostic attributes update with current user and app context.
     *
     * @param iTrackable  Target analytics system.
     * @param attributes  Optional Bundle containing key-value pairs describing the event context.
     */
    fun trackAttributesEvent(iTrackable: Trackable, attributes: Bundle?) {
        // No event id is sent, only the user context and the attributes.
        invokeWithUserContext { userId, marketId, installationId, activeVariantNames ->
            runnerAnalyticsManager.trackAttributes(
                iTrackable, userId, marketId, installationId,
                activeVariantNames, attributes
            )
        }
    }

    /**
     * Tracks a simple event with optional attributes and current user and app context.
     *
     * @param iTrackable  Target analytics system.
     * @param eventId     Unique identifier for the event.
     * @param attributes  Optional Bundle containing key-value pairs describing the event context.
     */
    fun trackSimpleEvent(
        iTrackable: Trackable,
        eventId: String,
        attributes: Bundle? = null
    ) {
        // Unlike trackEvent, no element id is sent.
        invokeWithUserContext { userId, marketId, installationId, activeVariantNames ->
            runnerAnalyticsManager.trackEventAttributes(
                iTrackable, userId, marketId, installationId,
                activeVariantNames, eventId, attributes
            )
        }
    }
}
