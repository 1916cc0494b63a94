/*
 * Drives a chat screen by reading navigation arguments from the saved state and either connecting
 * to chat with the stored credentials or first fetching contact data to get them. Connection
 * results and contact failures go out through one state flow, which starts at a loading state. The
 * favor for the id is loaded in parallel and kept in currentFavor, so that applyTemplateTokens can
 * fill in the customer and store names. It also builds the message template picker from templates
 * held in preferences, which are keyed by a stored set of timestamps.
 */
package com.nortavo.neighborfavor.runner.chat

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import favor.cell.content.FavorCell2
import favor.cell.content.ImageContent
import favor.cell.content.RightOption
import app.chat2.ChatHandler
import app.chat2.ChatManager
import com.brivodor.delivery.shared.chat.models.push.Sendbird
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.TemplateToken
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.model.filterOutLoading2
import com.nortavo.neighborfavor.runner.model.unwrapAll
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactResponse
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import app.flow.CoroutineLauncher
import preferences.Preference

/**
 * Every launch except the outer one in initChatInfo runs on dispatcher.
 */
class ChatChannelViewModel2(
    private val accountManager: AccountManager,
    private val chatManager: ChatManager,
    private val savedStateHandle: SavedStateHandle,
    private val favorRepository: FavorRepository,
    private val timestampsPreference: Preference<Set<String>>,
    private val preferencesManager: PreferenceStore,
    private val runnerChatNotificationManager: ChatPushNotifier,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Because a StateFlow drops a value equal to its current one, emitting the same state twice in
     * a row notifies collectors only once.
     */
    private val _viewState = MutableStateFlow<ChatConnectionState>(ViewLoading)
    val viewState: StateFlow<ChatConnectionState> =
        _viewState.asStateFlow()

    /**
     * Written only by Collect and null until the favor flow emits, so template tokens resolve to
     * empty strings before then.
     */
    private var currentFavor: Favor? = null

    fun showChatNotification(sendbird: Sendbird) {
        runnerChatNotificationManager.handleSendbirdMessage(sendbird)
    }

    fun initChatInfo() {
        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine {

                // A missing flag counts as not coming from a push.
                val fromPush = savedStateHandle.get<Boolean>("chat_from_push") ?: false
                // A missing id becomes empty, which makes fetchFavor return without loading
                // anything.
                val favorId = savedStateHandle.get<String>("favor_id").orEmpty()
                // fetchFavor starts its own coroutine and returns at once, so the favor loads
                // alongside the connection path rather than before it.
                fetchFavor(favorId)

                // A push always refetches the contact, even when all three credentials are present
                // in the saved state. The header keys are not checked for missing values.
                if (fromPush || isChatInfoMissing()) {
                    fetchContact(favorId)
                    return@launchCoroutine
                } else {
                    // isChatInfoMissing has already ensured these three values are not blank. The
                    // header title and phone number may still be empty.
                    val userId = savedStateHandle.get<String>("chat_user_id").orEmpty()
                    val sessionToken = savedStateHandle.get<String>("chat_session_token").orEmpty()
                    val channelUrl = savedStateHandle.get<String>("KEY_CHANNEL_URL").orEmpty()
                    val headerTitle = savedStateHandle.get<String>("key_chat_header_title").orEmpty()
                    val headerPhoneNumber =
                        savedStateHandle.get<String>("key_chat_header_phone_number").orEmpty()
                    connectChat(userId, sessionToken, channelUrl, headerTitle, headerPhoneNumber)
                }
            }
        }
    }

    /**
     * A blank value counts as missing, so a token of only spaces sends the flow to fetchContact.
     */
    private fun isChatInfoMissing(): Boolean {
        val userId = savedStateHandle.get<String>("chat_user_id")
        val sessionToken = savedStateHandle.get<String>("chat_session_token")
        val channelUrl = savedStateHandle.get<String>("KEY_CHANNEL_URL")

        if (userId.isNullOrBlank() || sessionToken.isNullOrBlank() || channelUrl.isNullOrBlank()) {
            return true
        }
        return false
    }

    fun isLoggedIn(): Boolean = accountManager.hasValidSession()

    private fun fetchFavor(favorId: String) {
        // With an empty id, no request is made and currentFavor stays null.
        if (favorId.isEmpty()) return

        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine(dispatcher) {
                // Any upstream exception is logged wrapped in ChatFetchFavorException and ends the
                // collection without touching the view state.
                favorRepository.getFavor(favorId)
                    .filterOutLoading2()
                    .unwrapAll()
                    .asFlow()
                    .catch { e -> LogHelper.logException(ChatFetchFavorException(e), "Error fetching Favor") }
                    .collect(Collect())
            }
        }
    }

    private fun fetchContact(favorId: String) {
        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine(dispatcher) {
                // Only success and error results are handled. Any other ApiResult leaves the state
                // as it is.
                val contactResponse = favorRepository.getContact(favorId)
                if (contactResponse is ApiResult.ApiResultSuccess) {
                    handleContactResponse(contactResponse.data)
                } else if (contactResponse is ApiResult.ApiResultError) {
                    // The error carries the favor id from the saved state, or an empty string if
                    // there is none.
                    _viewState.emit(
                        FetchContactError(savedStateHandle["favor_id"] ?: "")
                    )
                }
            }
        }
    }

    /**
     * A null contact or sendbird block turns all three credentials into empty strings, which leads
     * to the error branch. This error takes its favor id from the response, not from the saved
     * state.
     */
    private fun handleContactResponse(contactResponse: ContactResponse) {
        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine(dispatcher) {
                val contact = contactResponse.contact
                val userId = contact?.sendbird?.userId.orEmpty()
                val channelUrl = contact?.sendbird?.channelUrl.orEmpty()
                val sessionToken = contact?.sendbird?.sessionToken.orEmpty()
                val headerTitle = contact?.body.orEmpty()
                val headerPhoneNumber = contact?.phoneNumber.orEmpty()

                if (userId.isNotEmpty() && channelUrl.isNotEmpty() && sessionToken.isNotEmpty()) {
                    connectChat(userId, sessionToken, channelUrl, headerTitle, headerPhoneNumber)
                } else {
                    _viewState.emit(FetchContactError(contactResponse.favorId.orEmpty()))
                }
            }
        }
    }

    /**
     * Emits nothing itself. The handler callback passes the captured channel URL and header values
     * to onChatClientConnected once the connection attempt finishes.
     */
    private fun connectChat(
        userId: String,
        sessionToken: String,
        channelUrl: String,
        headerTitle: String,
        headerPhoneNumber: String
    ) {

        chatManager.connect(userId, sessionToken, object : ChatHandler {
            override fun onConnected(connected: Boolean) {
                onChatClientConnected(connected, channelUrl, headerTitle, headerPhoneNumber)
            }
        })


    }

    /**
     * Uses the customer forename and the favor title from currentFavor. With no favor loaded yet,
     * both tokens become empty strings. The map capacity matches its two entries.
     */
    fun applyTemplateTokens(messageTemplateMessage: String): String {
        val templateTokenMap = HashMap<TemplateToken, String>(2)
        templateTokenMap[TemplateToken.CUSTOMER_NAME] = currentFavor?.customer?.forename.orEmpty()
        templateTokenMap[TemplateToken.STORE_NAME] = currentFavor?.title.orEmpty()
        return TemplateToken.replaceTokens(messageTemplateMessage, templateTokenMap)
    }

    /**
     * A true flag emits a success state that carries the channel and header values. A false flag
     * emits the single error object.
     */
    fun onChatClientConnected(
        connected: Boolean,
        channelUrl: String,
        headerTitle: String,
        headerPhoneNumber: String
    ) {
        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine(dispatcher) {
                if (connected) {
                    _viewState.emit(
                        ChatClientConnectSuccess(
                            channelUrl = channelUrl,
                            headerTitle = headerTitle,
                            headerPhoneNumber = headerPhoneNumber
                        )
                    )
                } else {
                    _viewState.emit(ChatClientConnectError)
                }
            }
        }
    }

    /**
     * Starts a coroutine and returns without waiting for the clear to finish.
     */
    fun clearUnreadCount(favorId: String) {
        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine(dispatcher) {
                chatManager.clearUnreadCount(favorId)
            }
        }
    }

    /**
     * The list is ordered as a header cell, then the template cells, then a create or edit cell.
     * With no templates it holds just those two cells.
     */
    fun buildTemplateListItems(listTitle: String, listCreateEdit: String): List<FavorCell2> {
        val favorCell2List = mutableListOf<FavorCell2>().apply {
            add(FavorCell2(title = listTitle, titleStyle = R.style.H100_Medium_Secondary))
            val messageTemplatesList: List<MessageTemplate> = loadMessageTemplates()
            val messageTemplateItems = toTemplateItems(messageTemplatesList)

            if (!CollectionUtils.isEmpty(messageTemplateItems)) {
                addAll(messageTemplateItems)
            }

            // The create or edit cell is clickable and tagged with its own clickAction string,
            // which tells its clicks apart from template clicks.
            val rightOption =
                RightOption(trailingIcon = ImageContent(resId = R.drawable.ic_icon_favor_caret_white))
            add(
                FavorCell2(
                    title = listCreateEdit,
                    clickable = true,
                    clickAction = "create-edit-message-templates",
                    rightOption = rightOption
                )
            )
        }

        return favorCell2List
    }

    /**
     * Each timestamp is a key into PreferenceStore. Templates that are absent, have an empty id or
     * are marked DELETED are skipped. A null preference set counts as empty. The result follows
     * the set's iteration order.
     */
    private fun loadMessageTemplates(): List<MessageTemplate> {
        val messageTemplatesList = mutableListOf<MessageTemplate>()
        val timestamps: Set<String> = timestampsPreference.get() ?: emptySet()

        if (!CollectionUtils.isEmpty(timestamps)) {
            timestamps.forEach {
                val messageTemplate = preferencesManager.getMessageTemplateForKey(it).get()
                messageTemplate?.apply {
                    if (!TextUtils.isEmpty(id) && syncState != MessageTemplate.SyncState.DELETED) {
                        messageTemplatesList.add(this)
                    }
                }
            }
        }
        return messageTemplatesList
    }

    /**
     * Turns each template into a clickable cell titled with its nickname and showing its message.
     * The raw message text is passed as clickId, so a click handler gets the text before any
     * tokens are replaced.
     */
    private fun toTemplateItems(messageTemplatesList: List<MessageTemplate>): List<FavorCell2> {
        val messageTemplateItems = mutableListOf<FavorCell2>()

        messageTemplatesList.forEach {
            val messageTemplatesListTitle = it.nickname
            val messageTemplateMessage = it.message
            val rightOption2 =
                RightOption(trailingIcon = ImageContent(resId = R.drawable.ic_icon_favor_caret_white))

            messageTemplateItems.add(
                FavorCell2(
                    detail = messageTemplateMessage,
                    title = messageTemplatesListTitle,
                    clickable = true,
                    clickAction = "message-template-message",
                    clickId = it.message,
                    rightOption = rightOption2
                )
            )
        }
        return messageTemplateItems
    }

    // Keeps the latest favor emitted by the favor flow for template token replacement.
    private inner class Collect : FlowCollector<Favor> {
        private suspend fun storeFavor(f: Favor) {
            currentFavor = f
        }

        /**
         * Each emission overwrites currentFavor, so the most recent favor wins. Because this is an
         * inner class, it writes straight into the view model's field.
         */
        override suspend fun emit(value: Favor) {
            storeFavor(value)
        }
    }
}
