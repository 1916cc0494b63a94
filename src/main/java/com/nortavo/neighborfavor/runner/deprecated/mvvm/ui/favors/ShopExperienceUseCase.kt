/*
 * Picks which shop UI to show for a favor, based on its resolved stage, its shop-and-deliver
 * strategy and the stored shop order status. resolveShopExperience sends shop-strategy favors that
 * the favor repository does not hold to getShopExperience, and every other favor to the checklist
 * check. Each private predicate pairs one order status flag with one strategy.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.AtStoreStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.RunningStage
import app.shop2.ShopFavorRepository
import app.shop2.ShopOrderRepository
import app.shop2.ShopOrderStatus
import dranotro.DranoTroStrategy
import dranotro.FavorFileUtils

/**
 * Decides which shop experience UI (if any) to show for a favor.
 */
class ShopExperienceUseCase(
    private val shoppingRepository: ShopOrderRepository,
    private val favorStageResolver: FavorStageResolver,
    private val shopExperienceAvailability: ShopFavorRepository
) {

    /**
     * Shop carries whether shopping has begun, while Checklist and None carry no data.
     */
    sealed class ShopExperienceResult {
        data class Shop(val isShoppingStarted: Boolean) : ShopExperienceResult()
        data object Checklist : ShopExperienceResult()
        data object None : ShopExperienceResult()
    }

    suspend fun resolveShopExperience(favor: Favor): ShopExperienceResult {
        val stage = favorStageResolver.stageForFavor(favor)

        // A shop-strategy favor taken by this branch never reaches the checklist check, so in a
        // running stage it yields None even when its checklist is enabled.
        return if (!shopExperienceAvailability.hasFavor(favor.favorId) && isShopExperienceStatus(favor)) {
            getShopExperience(favor, stage)
        } else if (isStoreStageActive(favor, stage)) {
            ShopExperienceResult.Checklist
        } else {
            ShopExperienceResult.None
        }
    }

    private suspend fun getShopExperience(favor: Favor, stage: Stage): ShopExperienceResult {
        val shopOrderStatus = shoppingRepository.getShopOrderStatus(favor.favorId)
        // Only the at-store stage can produce Shop, yet the order status is fetched above for
        // every stage.
        val shopExperience = if (stage is AtStoreStage) {
            // The shop UI is hidden once a marketplace order has all items handled or a fleet
            // order has completed its shop stage.
            if (isShopOrderReady(favor, shopOrderStatus) || isShopOrderStarted(favor, shopOrderStatus)) {
                ShopExperienceResult.None
            } else {
                // A missing order status reports shopping as not started.
                ShopExperienceResult.Shop(shopOrderStatus?.isShopStageStarted ?: false)
            }
        } else {
            ShopExperienceResult.None
        }
        return shopExperience
    }

    /**
     * The item checklist is shown when the favor enables it and the stage is running or at the store.
     */
    private fun isStoreStageActive(favor: Favor, stage: Stage): Boolean = favor.isShowItemChecklist &&
            (stage is RunningStage || stage is AtStoreStage)

    private fun isShopOrderStarted(favor: Favor, shopOrderStatus: ShopOrderStatus?): Boolean = shopOrderStatus?.isShopStageCompleted == true &&
            FavorFileUtils.strategyOf(favor) == DranoTroStrategy.FleetShopAndDeliverStrategy

    private fun isShopOrderReady(favor: Favor, shopOrderStatus: ShopOrderStatus?): Boolean = shopOrderStatus?.isAllItemsHandled == true &&
            FavorFileUtils.strategyOf(favor) == DranoTroStrategy.MarketplaceShopAndDeliverStrategy

    private fun isShopExperienceStatus(favor: Favor): Boolean = FavorFileUtils.strategyOf(favor) == DranoTroStrategy.FleetShopAndDeliverStrategy ||
            FavorFileUtils.strategyOf(favor) == DranoTroStrategy.MarketplaceShopAndDeliverStrategy
}
