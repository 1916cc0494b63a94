/*
 * Lists the inbox screen states; only Success carries data, a channel list that InboxViewModel has
 * already sorted.
 */
package com.nortavo.neighborfavor.runner.feature.inbox

import kotlinx.collections.immutable.ImmutableList

sealed interface InboxViewState {
    data object Loading : InboxViewState

    data object None : InboxViewState

    data object Error : InboxViewState

    data class Success(
        val channelList: ImmutableList<InboxChannel>,
    ) : InboxViewState
}
