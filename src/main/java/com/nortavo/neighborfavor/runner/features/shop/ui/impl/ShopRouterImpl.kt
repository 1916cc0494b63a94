/*
 * Chooses which shopping screen route to open for an order, based on the stage stored in the
 * repository. The lookup suspends, so navigateToContact must be called from a coroutine. Orders
 * that are missing or not started open the shopping list, the audit stages open their own screens,
 * and a completed order throws instead of returning a route.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderStage
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import app.contact.ContactNavigator
import app.shop2.ShopOrderRepository

/**
 * Build feature [NavRoute] destinations based on underlying shopping order stage.
 */
class ShopRouterImpl(private val shoppingRepository: ShopOrderRepository) : ContactNavigator {

    /**
     * isHebExpress is used only by the shopping list route. The audit routes
     * ignore it.
     */
    override suspend fun navigateToContact(
        orderId: String,
        isHebExpress: Boolean,
        customerFirstName: String,
        customerLastName: String,
        customerImageUrl: String?,
    ): NavRoute {
        // A missing order is treated as not started
        val order = shoppingRepository.getShopOrder(orderId)
        // With no stored order, the list screen opens as if shopping had not started.
        val stage = order?.stage ?: ShopOrderStage.NOT_STARTED
        // The when covers every stage value as an expression, so a new stage will not compile
        // until a route is chosen for it.
        return when (stage) {
            ShopOrderStage.NOT_STARTED,
            ShopOrderStage.STARTED -> {
                ShoppingListDestination(
                    orderId = orderId,
                    isHebExpress = isHebExpress,
                    customerFirstName = customerFirstName,
                    customerLastName = customerLastName,
                    customerImageUrl = customerImageUrl,
                )
            }

            // The audit destinations take no isHebExpress argument, so that flag is dropped here.
            ShopOrderStage.AUDIT_PREP -> {
                ShoppingAuditPrepDestination(
                    orderId = orderId,
                    customerFirstName = customerFirstName,
                    customerLastName = customerLastName,
                    customerImageUrl = customerImageUrl
                )
            }

            ShopOrderStage.AUDIT -> {
                ShoppingAuditDestination(
                    orderId = orderId,
                    customerFirstName = customerFirstName,
                    customerLastName = customerLastName,
                    customerImageUrl = customerImageUrl
                )
            }

            // error throws an IllegalStateException with this message, so the caller gets an
            // exception instead of a NavRoute.
            ShopOrderStage.COMPLETED -> error("This shopping order has already completed")
        }
    }
}
