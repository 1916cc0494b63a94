/*
 * Extends the UIKit view model L_2 for one channel URL and narrows the message query to two custom
 * types. It adds draft handling, clipboard helpers and an image download whose progress is
 * published through a StateFlow. Drafts, readiness and chat clearing are delegated to
 * ChatRepository, while clipboard and saving go through ImageUtils. downloadImage sets Loading and
 * then Success or Error from Glide's listener callbacks, and observers read exposedImageState for
 * the outcome.
 */
package com.brivodor.delivery.shared.chat.groupchannel.viewmodels

import app.groupchannel.MessageListParams
import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.brivodor.delivery.shared.chat.models.ChatMessageType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.uikit.vm.L_2
import java.io.File
import repository.ChatRepository
import chat.ui.ImageUtils
import app.message2.BaseMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.flow.MutableStateFlow

class ChatChannelViewModel(
    private val channelUrl: String,
    messageListParams: MessageListParams?,
    private val chatRepository: ChatRepository,
    private val imageUtils: ImageUtils
) : L_2(channelUrl, messageListParams) {

    /**
     * Starts from the parent's params and overwrites customTypes with exactly the NONE and CHAT
     * values, so messages with any other custom type are left out of the list.
     */
    override fun x0(): MessageListParams {
        val params = super.x0()

        val messageTypeFilter = mutableListOf<String>()
        messageTypeFilter.add(ChatMessageType.NONE.value)
        messageTypeFilter.add(ChatMessageType.CHAT.value)
        params.customTypes = messageTypeFilter

        return params
    }

    enum class DownloadImageError {
        FAILED_TO_LOAD,
        FILE_IS_NULL,
        IMAGE_URL_IS_EMPTY
    }

    sealed interface ImageState {
        data object None : ImageState
        data object Loading : ImageState
        data class Success(val file: File) : ImageState
        data class Error(val error: DownloadImageError) : ImageState
    }

    private val _imageState: MutableStateFlow<ImageState> = MutableStateFlow(ImageState.None)
    val exposedImageState = _imageState

    val draftText: String
        get() = chatRepository.getDraft(channelUrl)

    val isChannelReady: Boolean
        get() = chatRepository.isReady

    /**
     * An empty string clears the stored draft for this channel instead of saving an empty one. Any
     * other text, even whitespace only, is saved as the draft.
     */
    fun submitInputMessage(inputMessage: String) {
        if (inputMessage.isEmpty()) {
            chatRepository.clearDraft(channelUrl)
        } else {
            chatRepository.saveDraft(channelUrl, inputMessage)
        }
    }

    fun resendMessage(message: BaseMessage) {
        V(message) { ignoreSendError(it) }
    }

    /**
     * Parses imageUrl into a Uri and hands it to ImageUtils to copy to the clipboard. No screen is
     * opened here.
     */
    fun viewImage(context: Context, imageUrl: String) {
        imageUtils.copyUriToClipboard(context, Uri.parse(imageUrl))
    }

    fun copyText(context: Context, text: String) {
        imageUtils.copyTextToClipboard(context, text)
    }

    fun removeMessage(message: BaseMessage) {
        x(message) { ignoreUpdateError(it) }
    }

    fun clearChat() {
        chatRepository.clearChat()
    }

    /**
     * Loading is set before the empty check, so an empty URL goes straight from Loading to Error.
     * Otherwise Glide fetches the file asynchronously and the listener sets the final state.
     */
    fun downloadImage(context: Context, imageUrl: String) {
        _imageState.value = ImageState.Loading
        if (imageUrl.isEmpty()) {
            _imageState.value = ImageState.Error(DownloadImageError.IMAGE_URL_IS_EMPTY)
            return
        }

        Glide
            .with(context)
            .downloadOnly()
            .load(imageUrl)
            .listener(
                object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true marks the failure as handled by this listener.
                        _imageState.value = ImageState.Error(DownloadImageError.FAILED_TO_LOAD)
                        return true
                    }

                    override fun onResourceReady(
                        resource: File,
                        model: Any,
                        target: Target<File>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A successful download is not enough for Success: ImageUtils.saveImage
                        // must also return non-null. A null result is reported as FILE_IS_NULL
                        // even though Glide delivered a file.
                        if (imageUtils.saveImage(context, resource) != null) {
                            _imageState.value = ImageState.Success(resource)
                        } else {
                            _imageState.value = ImageState.Error(DownloadImageError.FILE_IS_NULL)
                        }
                        return true
                    }
                }
            ).submit()
    }

    companion object {
        /**
         * These are passed as the error callbacks in resendMessage and removeMessage. They drop
         * the exception, so failures there change no state in this class.
         */
        private fun ignoreSendError(e: SendbirdException) = Unit
        private fun ignoreUpdateError(e: SendbirdException) = Unit
    }
}
