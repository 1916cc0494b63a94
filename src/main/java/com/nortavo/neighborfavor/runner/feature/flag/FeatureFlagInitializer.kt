/*
 * Keeps the flag manager's user attributes in step with the current user and market. Construction
 * pushes attributes once from the current snapshot; refreshFeatureFlags then watches both sources
 * and, for each changed pair, refreshes flags, re-sends attributes and, when a user id exists,
 * refreshes bootstrap data. Each call to refreshFeatureFlags adds another independent
 * subscription.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import rx.Subscriber

import rx.Observable

import rx.android.schedulers.AndroidSchedulers

import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import feature.flags.FeatureFlagManager

class FeatureFlagInitializer(
    private val userManager: UserManager,
    private val marketRepository: MarketRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val featureFlagAttributeHelper: FeatureFlagAttributes,
    private val bootStrapManager: BootstrapManager,
) {

    /**
     * Because let follows ?.id without a safe call, this block runs even with no user, forwarding
     * a null userId; a missing market becomes an empty string.
     */
    init {
        userManager.getCurrentUser()?.id.let { userId ->
            featureFlagManager.updateUserAttributes(
                userId,
                featureFlagAttributeHelper.buildAttributes(marketRepository.getCurrentMarket()?.id.orEmpty())
            )
        }
    }

    /**
     * combineLatest emits only once both sources have emitted; distinctUntilChanged then drops
     * repeats, so a market re-emission with the same id, or null after an empty one, triggers
     * nothing.
     */
    fun refreshFeatureFlags() {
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
                        featureFlagManager.refresh()
                        //make sure that after refresh we also update user attributes
                        featureFlagManager.updateUserAttributes(
                            userId,
                            featureFlagAttributeHelper.buildAttributes(marketId)
                        )
                        // A null user id still updates flags and attributes but skips the
                        // bootstrap refresh.
                        userId?.let { bootStrapManager.refreshBootstrap() }
                    }

                    override fun onCompleted() {}

                    // After onError the subscriber gets no further pairs, so flags stop tracking
                    // changes until refreshFeatureFlags runs again.
                    override fun onError(e: Throwable) {
                        LogHelper.logError("FavorApp", e, "Could not get user_id or market_id")
                    }
                },
            )
    }
}
