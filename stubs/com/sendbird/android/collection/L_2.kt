// Stand-in for the chat SDK's channel list updater (obfuscated com.sendbird.android.collection.L_2),
// written from the chat layer's callers: decides (a) what a changed channel does to a loaded list.
package com.sendbird.android.collection

import app.channel.broadcast.ChannelUpdateRequest
import com.sendbird.android.channel.GroupChannel

object L_2 {
    /**
     * A channel that no longer belongs to the query leaves the list if it is in it; one that belongs
     * and is in the list is updated; one that belongs and is not in it is added when it sorts at or
     * before the list's last loaded channel ([ChannelUpdateRequest.baseValue]), or when the list has
     * nothing more to load; otherwise (or with no last loaded channel known) it waits for a later page.
     */
    @JvmStatic
    fun a(request: ChannelUpdateRequest): UpdateAction {
        val channel = request.channel
        val contained = request.containsChannel(channel)
        if (!request.channelBelongsTo(channel)) {
            return if (contained) UpdateAction.DELETE else UpdateAction.NONE
        }
        if (contained) return UpdateAction.UPDATE
        if (!request.hasMore) return UpdateAction.ADD
        val base = request.baseValue ?: return UpdateAction.NONE
        val comparison = GroupChannel.d(
            app.channel.broadcast.GroupChannelSortData.fromChannel(channel),
            base,
            request.order,
            request.order.channelSortOrder
        )
        return if (comparison <= 0) UpdateAction.ADD else UpdateAction.NONE
    }
}
