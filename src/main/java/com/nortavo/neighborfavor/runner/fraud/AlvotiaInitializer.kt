/*
 * Starts the Alvotia SDK at app startup only when the Alvotia flag is on, then keeps its account
 * id matched to the user session. After init it collects the session flow in appScope, setting the
 * user id for each authenticated session and clearing it for any other session.
 */
package com.nortavo.neighborfavor.runner.fraud

import android.app.Application
import android.content.Context
import app.flow.AppScope
import com.alvotia.Alvotia
import com.alvotia.AlvotiaOptions
import feature.flags.FlagStore
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import session.UserSession
import session.UserSessionProvider
import startup.Initializer
import app.store.SharedStringMap

class AlvotiaInitializer(
    private val context: Context,
    private val appScope: AppScope,
    private val featureFlagManager: FlagStore,
    private val userSessionProvider: UserSessionProvider,
) : Initializer {
    override fun initialize() {
        // The flag defaults to false, so when it is unset nothing is initialised and no session
        // collection starts.
        if (!featureFlagManager.getBoolean(AlvotiaFlag, false)) return

        val alvotiaOptions =
            AlvotiaOptions
                .Builder()
                .appId(SharedStringMap.entries["ALVOTIA_APP_ID"] as String?)
                .logEnabled(true)
                .installedAppsCollectionEnabled(false)
                .build()
        // The cast throws unless the injected Context is the Application itself.
        Alvotia.init(context as Application, alvotiaOptions)

        userSessionProvider.session
            .onEach {
                if (it is UserSession.AuthenticatedSession) {
                    Alvotia.setAccountId(it.user.id)
                } else {
                    Alvotia.clearAccountId()
                }
            }.launchIn(appScope)
    }
}
