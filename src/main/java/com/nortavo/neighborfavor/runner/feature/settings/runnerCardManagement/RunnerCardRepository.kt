/*
 * Wraps the runner card calls for the settings screen. Syncing a card saves it through the sync
 * coordinator and then reloads the current user's flags. Fetching card details goes straight to
 * the network service. Both return Rx Singles, and callers choose the thread they observe on.
 */
package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.RunnerCard2
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.network.gsonModel.response.RunnerCardResponseDTO
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import rx.Single
import rx.schedulers.Schedulers
import user.UserFlags

class RunnerCardRepository  constructor(
    private val runnerService: RunnerService,
    val accountManager: AccountManager,
    val dynamicSyncCoordinator: DynamicSyncCoordinator
) {

    fun syncRunnerCard(runnerId: String, card: RunnerCard2): Single<UserFlags> {
        // The flag reload is chained with flatMap, so it starts only after the save succeeds; a
        // failed save skips it and goes straight to the subscriber's error path.
        return dynamicSyncCoordinator.saveMarqetaCard(runnerId, card)
            .flatMap {
                dynamicSyncCoordinator.loadUserFlags(accountManager.getCurrentUser()).toSingle()
            }
    }

    /**
     * Only the subscription is moved to the IO scheduler, so results arrive on that thread unless
     * the caller adds observeOn, as the view model does.
     */
    fun fetchRunnerCardDetails(runnerId : String) = runnerService.getRunnerCardDetails(
        runnerId = runnerId,
    ).subscribeOn(Schedulers.io())
}
