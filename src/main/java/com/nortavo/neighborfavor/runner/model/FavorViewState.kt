/*
 * Pairs a favor with a mutable unread count and a flag marking it new.
 */
package com.nortavo.neighborfavor.runner.model

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor

data class FavorViewState(
    val favor: Favor,
    var unreadCount: Int,
    val isNew: Boolean
)
