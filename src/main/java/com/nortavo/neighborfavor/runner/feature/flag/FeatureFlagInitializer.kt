/*
 * Keeps the flag store's user attributes in step with the current user and market. Construction
 * pushes the current user id and attributes once. refreshFeatureFlags then follows user and market
 * changes: for each new pair it refreshes the store, reapplies attributes built from the market
 * id, and fetches bootstrap data when a user is present. All of this runs on the Android main
 * thread.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import rx.Subscriber

import rx.Observable

import rx.android.schedulers.AndroidSchedulers

import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import feature.flags.FlagStore

class FeatureFlagInitializer(
    private val userManager: UserManager2,
    private val marketRepository: MarketRepository,
    private val flagStore: FlagStore,
    private val featureFlagAttributesHelper: FeatureFlagAttributes,
    private val bootstrapManager: BootstrapManager,
) {

    init {
        // Because let is called without ?., the block runs even when there is no current user, and
        // a null userId is passed on.
        userManager.getCurrentUser()?.id.let { userId ->
            flagStore.updateUserAttributes(
                userId,
                featureFlagAttributesHelper.buildAttributes(marketRepository.currentMarket?.id.orEmpty())
            )
        }
    }

    fun refreshFeatureFlags() {
        // combineLatest emits only once both streams have emitted, then again on every later
        // change to either. distinctUntilChanged drops a repeated identical pair, so switching
        // market A to B triggers one refresh, while re-emitting the same user and market triggers
        // none.
        Observable.combineLatest(
            userManager.userObservable.map { it?.id },
            marketRepository.marketObservable.map { it?.id.orEmpty() },
            { userId, marketId -> userId to marketId })
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Subscriber<Pair<String?, String>>() {
                    override fun onNext(userAndMarket: Pair<String?, String>) {
                        val (userId, marketId) = userAndMarket
                        flagStore.refresh()
                        //make sure that after refresh we also update user attributes
                        flagStore.updateUserAttributes(
                            userId,
                            featureFlagAttributesHelper.buildAttributes(marketId)
                        )
                        userId?.let { bootstrapManager.fetchBootstrap() }
                    }

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        // After onError the subscription ends, so later user or market changes no
                        // longer refresh flags.
                        LogHelper.logError("FavorApp", e, "Could not get user_id or market_id")
                    }
                },
            )
    }
}
