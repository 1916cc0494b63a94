/*
 * Builds the inbox screen state: it fetches the active chat list, looks up each entry's contact
 * and favor, reads the latest message text and time from the chat manager, and publishes a sorted
 * list through inboxViewState. populateInboxChannelList drives this whole path inside
 * viewModelScope. getInbox, getContact and getFavor return cold flows, so their repository calls
 * run only when populateInboxChannelList collects them. The state starts at Loading and ends at
 * either Success or Error.
 */
package com.nortavo.neighborfavor.runner.feature.inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ChatManager
import app.flow.CoroutineLauncher.launch
import kotlinx.coroutines.flow.firstOrNull
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Contact
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper.logMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import apiresult.ApiResult

class InboxViewModel(
    private val inboxRepository: InboxRepository,
    private val favorRepository: FavorRepository,
    private val chatManager: ChatManager,
) : ViewModel() {
    /**
     * Backing state that only this class writes; the view reads it through the read-only
     * inboxViewState.
     */
    private val _inboxViewState =
        MutableStateFlow<InboxViewState>(InboxViewState.None)
    val inboxViewState = _inboxViewState.asStateFlow()

    init {
        // None is replaced at construction, so the view sees Loading until the first populate call
        // completes.
        _inboxViewState.value = InboxViewState.Loading
    }

    /**
     * Sorts the channels into a new immutable list
     * - channels without a latest message first, most recently assigned favors at the top
     * (descending order of assigned time)
     * - then the whole list with the most recent message at the top (descending order of latest
     * message time); channels with equal message times keep their assigned-time order
     *
     * @param channelList
     */
    private fun sortChannels(
        channelList: List<InboxChannel>,
    ): ImmutableList<InboxChannel> =
        mutableListOf<InboxChannel>()
            .apply {
                addAll(channelList.filter { it.lastMsg.isNullOrEmpty() })
                if (this.size > 1) {
                    sortWith(AssignedTimeComparator())
                }
                addAll(channelList.filter { it.lastMsg.isNullOrEmpty().not() })
                if (this.size > 1) {
                    // sortWith is stable, so channels with equal message times keep their
                    // assigned-time order. For example, with B (no message, assigned 200), A (no
                    // message, assigned 100) and C (message time 50), the list is first B, A, C.
                    // If A and B have a time of 0, the result is C, B, A.
                    sortWith(LatestMessageComparator())
                }
            }
            .toImmutableList()

    fun populateInboxChannelList(showLoading: Boolean = false) {
        // With the default of false, the current state stays visible during a refresh instead of
        // going back to Loading.
        if (showLoading) {
            _inboxViewState.value = InboxViewState.Loading
        }
        viewModelScope.launch {
            // A null result means the fetch failed, or that getInbox emitted nothing for some
            // other result type. Either way the state becomes Error, while an empty inbox still
            // leads to Success with an empty list.
            val inbox = getInbox().firstOrNull() ?: run {
                _inboxViewState.value = InboxViewState.Error
                return@launch
            }

            val activeChannelsWithLabels = getActiveChannels(inbox)

            _inboxViewState.value = InboxViewState.Success(
                channelList = sortChannels(activeChannelsWithLabels),
            )
        }
    }

    private suspend fun getActiveChannels(
        activeChannels: List<ChannelInfo>,
    ): List<InboxChannel> =
        mutableListOf<InboxChannel>().also { list ->
            for (channelInfo in activeChannels) {
                // The channels are resolved one after another, and each one makes its own contact
                // and favor requests.
                val contact = getContact(channelInfo.favorId).firstOrNull()
                val favor = getFavor(channelInfo.favorId).first()
                // A channel whose contact or favor could not be resolved is left out of the inbox
                // without any error.
                if (contact != null && favor != null) {
                    val favorAssignedMillis = favor.assignedMillis
                    // Without chat data the message is empty and the time is 0L. This puts the
                    // channel in the no-message group and below any channel with a later message
                    // time.
                    val lastMsg =
                        contact.sendbird?.let { sendbird ->
                            chatManager.getNotificationText(sendbird.channelUrl)
                        } ?: ""
                    val lastMsgTime =
                        contact.sendbird?.let { sendbird ->
                            chatManager.getCreatedAt2(sendbird.channelUrl)
                        } ?: 0L
                    list.add(
                        InboxChannel(
                            assignedTime = favorAssignedMillis,
                            contact = contact,
                            favor = favor,
                            lastMsg = lastMsg,
                            lastMsgTime = lastMsgTime,
                        ),
                    )
                }
            }
        }

    // Get the other user's information
    private fun getContact(favorId: String): Flow<Contact?> =
        flow {
            when (val contactResult = favorRepository.getContact(favorId)) {
                is ApiResult.ApiResultSuccess -> {
                    emit(contactResult.data.contact)
                }

                is ApiResult.ApiResultError -> {
                    logMessage(
                        "Couldn't retrieve contact for favor $favorId: " +
                            "${contactResult.error}",
                    )
                    // Emitting null lets firstOrNull callers treat a failed lookup the same way as
                    // a missing contact.
                    emit(null)
                }

                else -> Unit
            }
        }

    // Get the favor
    private fun getFavor(favorId: String): Flow<Favor?> = favorRepository.getFavor(favorId)
        .asFlow()
        .map { favorResult ->
            when (favorResult) {
                is LoadState.SuccessState<*> -> favorResult.data as Favor?
                is LoadState.ErrorState -> {
                    logMessage(
                        "Couldn't retrieve favor $favorId: ${favorResult.error}",
                    )
                    // Any other load state also maps to null. Because getActiveChannels takes only
                    // the first value, such a state arriving first also causes that channel to be
                    // dropped.
                    null
                }

                else -> null
            }
        }

    // retrieve the inbox
    private fun getInbox(): Flow<List<ChannelInfo>?> = flow {
        when (val inboxResult = inboxRepository.fetchInbox()) {
            is ApiResult.ApiResultSuccess -> {
                // A missing activeChats list is treated as an empty inbox, not as an error.
                inboxResult.data.activeChats?.let {
                    emit(it)
                } ?: run {
                    emit(listOf())
                }
            }

            is ApiResult.ApiResultError -> {
                logMessage(
                    "Couldn't retrieve inbox",
                )
                emit(null)
            }

            else -> Unit
        }
    }

    /**
     * The arguments are swapped to give descending order. For example, compare(assigned 100,
     * assigned 200) returns 200.compareTo(100) = 1, so the channel assigned at 200 comes first.
     */
    private class AssignedTimeComparator : Comparator<InboxChannel> {
        override fun compare(
            channel1: InboxChannel,
            channel2: InboxChannel,
        ): Int = channel2.assignedTime.compareTo(channel1.assignedTime)
    }

    /**
     * This uses the same argument swap, so the newest message time sorts to the top of the list.
     */
    private class LatestMessageComparator : Comparator<InboxChannel> {
        override fun compare(
            channel1: InboxChannel,
            channel2: InboxChannel,
        ): Int = channel2.lastMsgTime.compareTo(channel1.lastMsgTime)
    }
}
