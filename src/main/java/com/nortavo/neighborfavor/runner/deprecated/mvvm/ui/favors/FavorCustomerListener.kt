/*
 * Callbacks for assigning a customer to a favor by id, or dismissing.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import user.User2

interface FavorCustomerListener {
    fun onFavorCustomerAssigned(favorId: String, customer: User2)
    fun onDismissed()
}
