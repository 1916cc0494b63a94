/*
 * Keeps the app bar's announcements indicator in step with the market repository: each emitted
 * announcements list is reduced to whether any announcement is unread, and only changes of that
 * flag reach the notification listener under the "hasAnnouncements" key.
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

class AnnouncementsAppBarNotificationInitializer(
    private val appScope: AppScope,
    private val appLifecycle: Lifecycle,
    private val marketRepository: MarketRepository,
    private val appBarNotificationManager: ProviderNotificationListener
) : Initializer {
    /**
     * Each call launches a new collector in appScope that outlives this method, so calling it
     * twice would make two collectors that each notify the listener.
     */
    override fun initialize() {
        // Which lists arrive here depends on how whileForegrounded handles appLifecycle; an empty
        // list maps to false.
        appLifecycle.whileForegrounded { marketRepository.announcementsStream.asFlow() }
            .map { announcements ->
                announcements.any { announcement -> !announcement.read }
            }
            .distinctUntilChanged()
            .onEach { hasAnnouncements ->
                appBarNotificationManager.onNotificationChanged("hasAnnouncements", hasAnnouncements)
            }
            .launchIn(appScope)
    }
}
