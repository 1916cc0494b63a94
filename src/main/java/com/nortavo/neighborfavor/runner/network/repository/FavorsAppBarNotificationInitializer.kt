/*
 * Publishes a "hasFavors" flag to the notification listener, based on the favors list while the
 * app lifecycle is foregrounded. The list is reduced to whether it is non-empty, and repeats are
 * dropped so the listener hears only changes. Collection runs in appScope.
 */
package com.nortavo.neighborfavor.runner.network.repository

import androidx.lifecycle.Lifecycle
import app.flow.AppScope
import app.notification.ProviderNotificationListener
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.tools.lifecycle.whileForegrounded
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import startup.Initializer

class FavorsAppBarNotificationInitializer(
    private val appScope: AppScope,
    private val appLifecycle: Lifecycle,
    private val favorRepository: FavorRepository,
    private val appBarNotificationManager: ProviderNotificationListener
) : Initializer {

    /**
     * Each call launches a separate collector in appScope, so repeated calls would send duplicate
     * notifications.
     */
    override fun initialize() {
        appLifecycle.whileForegrounded {
            favorRepository.currentFavors().asFlow()
        }.map { it.isNotEmpty() }
            .distinctUntilChanged()
            .onEach { hasFavors ->
                appBarNotificationManager.onNotificationChanged("hasFavors", hasFavors)
            }
            .launchIn(appScope)
    }
}
