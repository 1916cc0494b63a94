/*
 * Pairs a chat's contact and favor with its assigned time and last message time; only the last
 * message text may be null.
 */
package com.nortavo.neighborfavor.runner.feature.inbox

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Contact

data class InboxChannel(
    val assignedTime: Long,
    val contact: Contact,
    val favor: Favor,
    val lastMsg: String?,
    val lastMsgTime: Long)
