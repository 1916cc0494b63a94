/*
 * Sends one named fraud-prevention event to Alvotia, but only while the Alvotia flag is on. The
 * work runs in a coroutine launched on appScope. It reads the first session value once and adds
 * account_id when the user is authenticated. It then applies the caller's builder, logs the
 * collected properties and tracks the event.
 */
package com.nortavo.neighborfavor.runner.fraud

import app.flow.AppScope
import app.flow.CoroutineLauncher
import app.flow.FlowHelpers
import com.alvotia.EventProperties
import com.alvotia.Alvotia
import feature.flags.FlagStore
import logging.Logger
import session.UserSession
import session.UserSessionProvider

class TrackFraudPreventionEventUseCase(
    private val appScope: AppScope,
    private val userSessionProvider: UserSessionProvider,
    private val featureFlagManager: FlagStore,
) {
    operator fun invoke(
        eventName: String,
        propertiesBuilder: EventProperties.() -> Unit,
    ) {
        if (!featureFlagManager.getBoolean(AlvotiaFlag, false)) return

        CoroutineLauncher.launch(appScope) {
            val accountId =
                FlowHelpers.first(userSessionProvider.session).let {
                    (it as? UserSession.AuthenticatedSession)?.user?.id
                }
            val eventProperties =
                EventProperties
                    .newProperties()
                    .apply {
                        // An unauthenticated session leaves out account_id entirely instead of
                        // sending an empty value.
                        accountId?.let { aid -> put("account_id", aid) }
                        propertiesBuilder()
                    }
            Logger.log("sending fraud prevention event -> $eventName : ${eventProperties.toMap()}")
            Alvotia.trackLocalizedEvent(eventName, eventProperties)
        }
    }
}
