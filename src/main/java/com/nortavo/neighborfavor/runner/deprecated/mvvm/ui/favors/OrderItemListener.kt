/*
 * Callbacks for entering item text, selecting or deselecting customers, and checking an order item
 * at a list position.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem
import user.User2

interface OrderItemListener {
    fun onItemTextEntered(itemText: String)
    fun onCustomerSelected(customer: User2)
    fun onCustomerDeselected(customer: User2)
    fun onItemChecked(item: OrderItem, position: Int, isChecked: Boolean)
}
