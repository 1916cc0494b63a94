/*
 * A checklist entry that carries the customer, with an optional contact preference and optional
 * shopping notes.
 */
package com.nortavo.neighborfavor.runner.model

import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.data.favor.api.model.ShoppingNotes
import user.User2

data class ChecklistHeader(
    val customer: User2,
    val customerContactPreference: CustomerContactPreference?,
    val shoppingNotes: ShoppingNotes?
) : ChecklistItem
