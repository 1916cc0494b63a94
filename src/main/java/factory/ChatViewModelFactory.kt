package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.groupchannel.MessageListParams
import chat.ui.ImageUtils
import com.brivodor.delivery.shared.chat.groupchannel.viewmodels.ChatChannelViewModel
import repository.ChatRepository

/** Builds the chat screen's view model for one channel. */
class ChatViewModelFactory(
    private val channelUrl: String,
    private val messageListParams: MessageListParams?,
    private val chatRepository: ChatRepository,
    private val imageUtils: ImageUtils
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ChatChannelViewModel::class.java)) { "Unknown view model $modelClass" }
        return ChatChannelViewModel(channelUrl, messageListParams, chatRepository, imageUtils) as T
    }
}
