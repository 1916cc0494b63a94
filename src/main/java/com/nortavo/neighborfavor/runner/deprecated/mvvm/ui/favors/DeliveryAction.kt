/*
 * Two delivery actions: continue the current delivery, or navigate to a customer's address.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.DeliveryAddress

sealed interface DeliveryAction {
    data object ContinueDelivery : DeliveryAction
    data class NavigateToCustomer(val address: DeliveryAddress) : DeliveryAction
}
