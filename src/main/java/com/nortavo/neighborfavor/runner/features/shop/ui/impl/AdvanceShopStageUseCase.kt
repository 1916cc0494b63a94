package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderStage
import logging.Logger
import app.shop2.ShopOrderRepository

class AdvanceShopStageUseCase(
    private val shoppingRepository: ShopOrderRepository
) {

    /**
     * Advances store main shopping stage given the parameters
     * @param orderId id of order list
     * @param from current shopping stage that is expected
     * @param desiredStage desired shopping state to advance too
     * @param enforce if true a force update happens regardless of the current stage status
     */
    suspend operator fun invoke(
        orderId: String,
        from: ShopOrderStage,
        desiredStage: ShopOrderStage,
        enforce: Boolean = false
    ): ShopOrderStage {
        // If the order is missing, nothing is written and NOT_STARTED is returned, the same as for
        // an order that genuinely has not started.
        val shoppingStage =
            shoppingRepository.getShopOrder(orderId)?.stage
                ?: run {
                    Logger.e(
                        Exception("Attempted to advance SHOP stage from $from to $desiredStage but order not found")
                    )
                    return ShopOrderStage.NOT_STARTED
                }

        // The stage changes only from the expected stage. With enforce the match is skipped, but
        // the order must still exist.
        if (enforce || shoppingStage == from) {
            shoppingRepository.updateStage(orderId, desiredStage)
            return desiredStage
        }
        // On a mismatch the stored stage is returned unchanged, so callers can see the real stage.
        Logger.w("Attempted to advance SHOP current stage $shoppingStage to $desiredStage but current stage did not match $from. Returning current stage instead.")
        return shoppingStage
    }
}
