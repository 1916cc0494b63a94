/*
 * Provides a chat adapter that builds custom view holders for each message type and handles taps,
 * long presses and popup-menu choices on those messages. RecyclerView creation goes through
 * createMessageViewHolder, which picks a binding and holder per MessageType and wires every
 * clickable view of the holder back into this adapter. A tap on a sent image or video opens a
 * viewer, and a long press shows a popup menu chosen by sending status and message type. The long
 * press stores the pressed message and any image URL in fields, and the later menu-item callback
 * reads them, so a long press must come before a menu choice.
 */
package app.chat.message

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import chat.translation.MessageTranslationHelper
import chat.ui.PopupMenuHelper
import chat.viewholder.AdminMessageViewHolder
import chat.viewholder.FileMessageViewHolder
import chat.viewholder.ImageMessageViewHolder
import chat.viewholder.SystemMessageViewHolder
import chat.viewholder.TranslatableMessageViewHolder
import chat.viewholder.UserMessageViewHolder
import chat.viewholder.VideoMessageSentAtViewHolder
import chat.viewholder.VideoMessageViewHolder
import app.chat2.ChatIds
import app.chat2.ChatMenus
import app.message2.BaseMessage
import app.message2.FileMessage
import com.brivodor.delivery.shared.chat.ChatPhotoViewActivity
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.activities.viewholder.MessageType
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory
import chat.databinding.AdminMessageBinding
import chat.databinding.FileMessageBinding
import chat.databinding.ImageMessageBinding
import chat.databinding.SystemMessageBinding
import chat.databinding.TranslatableMessageBinding
import chat.databinding.UserMessageBinding
import chat.databinding.VideoMessageBinding
import chat.databinding.VideoMessageSentAtBinding
import adapters.MessageAdapter
import listeners.MessageClickListener
import listeners.MessageLongClickListener

/**
 * Acts as its own message click, long-click and popup-menu listener, so every event from its
 * holders and menus comes back to this instance and is then forwarded to clickListener.
 */
class ChatMessageAdapter(
    channel: GroupChannel,
    private val clickListener: ChatMessageClickListener,
    private val translateUseCase: MessageTranslationHelper
) : MessageAdapter(channel),
    MessageClickListener<BaseMessage>,
    MessageLongClickListener<BaseMessage>,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Shows every long-press menu, with this adapter passed as the item listener.
     */
    private val messageMenu = PopupMenuHelper()
    /**
     * The message last long-pressed. It is set for any non-null message, even when no menu is
     * shown, and is read by the EDIT, DELETE and COPY items.
     */
    private var selectedMessage: BaseMessage? = null
    /**
     * Only assigned in the image branch of onMessageLongClick, and read by the SAVE_IMAGE and
     * SHARE_IMAGE items.
     */
    private var imageUrl: String? = null
    private var context: Context? = null

    /**
     * Delegates so that holders RecyclerView creates come from the custom factory below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createMessageViewHolder(parent, viewType)
    }

    /**
     * Each map key becomes the identifier passed to the click handlers, and the same handlers
     * serve every view in the map.
     */
    private fun bindClickListeners(holder: MessageViewHolder) {
        for ((key, value) in holder.clickableViewMap) {
            value.setOnClickListener {
                // The position is read at click time rather than bind time so it stays correct
                // after items move. NO_POSITION, seen while a holder is being removed, drops the
                // click, and so does a missing onItemClickListener on the base adapter.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onMessageClick(it, key, position, getMessageAt(position))
                }
            }
            value.setOnLongClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION && onItemLongClickListener != null) {
                    onMessageLongClick(it, key, position, getMessageAt(position))
                }
                // Returning true consumes the long press, so a normal click does not also fire
                // after it.
                true
            }
        }
    }

    /**
     * Creates the proper MessageViewHolder based on viewType.
     *
     * @param inflater inflater This value cannot be null.
     * @param parent   The ViewGroup parent we are attaching the ViewHolder to. This value cannot be null.
     * @param viewType The viewType that represents the type of message to inflate for the given
     * MessageViewHolder.
     * @return the MessageViewHolder that was created and providing a null result is allowed (if null
     * then super.createMessageViewHolder will be called to create the ViewHolder instead).
     */
    private fun createViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: MessageType
    ): MessageViewHolder? {
        // Outgoing and incoming messages use different layouts, for example USER_MESSAGE_OTHER
        // gets a translatable holder that uses translateUseCase, while USER_MESSAGE_ME gets the
        // plain user holder.
        return when (viewType) {
            MessageType.VIEW_TYPE_USER_MESSAGE_ME -> {
                val binding = UserMessageBinding.inflate(inflater, parent, false)
                UserMessageViewHolder(binding)
            }

            MessageType.VIEW_TYPE_USER_MESSAGE_OTHER -> {
                val binding = TranslatableMessageBinding.inflate(inflater, parent, false)
                TranslatableMessageViewHolder(binding, translateUseCase)
            }

            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME -> {
                val binding = FileMessageBinding.inflate(inflater, parent, false)
                FileMessageViewHolder(binding)
            }

            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER -> {
                val binding = ImageMessageBinding.inflate(inflater, parent, false)
                ImageMessageViewHolder(binding)
            }

            MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_ME -> {
                val binding = VideoMessageBinding.inflate(inflater, parent, false)
                VideoMessageViewHolder(binding)
            }

            MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER -> {
                val binding = VideoMessageSentAtBinding.inflate(inflater, parent, false)
                VideoMessageSentAtViewHolder(binding)
            }

            MessageType.VIEW_TYPE_TIME_LINE -> {
                val binding = SystemMessageBinding.inflate(inflater, parent, false)
                SystemMessageViewHolder(binding)
            }

            MessageType.VIEW_TYPE_ADMIN_MESSAGE -> {
                val binding = AdminMessageBinding.inflate(inflater, parent, false)
                AdminMessageViewHolder(binding)
            }

            else -> {
                // Any other type returns null, which makes the caller fall back to the base
                // adapter.
                null
            }
        }
    }

    /**
     * Converts the raw int view type to MessageType first. Only holders built here get
     * bindClickListeners. Holders from the super fallback are returned as the base adapter makes
     * them.
     */
    override fun createMessageViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val type = MessageType.from(viewType)
        val messageViewHolder = createViewHolder(inflater, parent, type)
        if (messageViewHolder != null) {
            bindClickListeners(messageViewHolder)
            return messageViewHolder
        }
        return super.createMessageViewHolder(parent, viewType)
    }

    // PopupMenu item click listener
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item is reported as not handled.
        if (item == null) return false

        val id = item.itemId
        // Each branch does nothing when the field it needs is still null, for example SAVE_IMAGE
        // before any image has been long-pressed.
        if (id == ChatIds.EDIT) {
            selectedMessage?.let {
                clickListener.onEditMessage(it)
            }
        } else if (id == ChatIds.SAVE_IMAGE) {
            imageUrl?.let {
                clickListener.onSaveImage(it)
            }
        } else if (id == ChatIds.DELETE) {
            selectedMessage?.let {
                clickListener.onDeleteMessage(it)
            }
        } else if (id == ChatIds.SHARE_IMAGE) {
            imageUrl?.let {
                clickListener.onShareImage(it)
            }
        } else if (id == ChatIds.COPY) {
            selectedMessage?.let {
                clickListener.onCopyMessage(it)
            }
        }

        // Returns false for every item, handled or not.
        return false
    }

    override fun onMessageClick(
        view: View,
        identifier: String,
        position: Int,
        message: BaseMessage?
    ) {
        // A null message from the click path is ignored.
        if (message == null) return

        // Only messages whose sending succeeded react to a tap, so pending or failed messages do
        // nothing.
        if (message.sendingStatus == SendingStatus.SUCCEEDED) {
            val type = MessageViewHolderFactory.getMessageType(message)
            when (type) {
                // Both image types are cast to FileMessage and opened in the photo viewer for a
                // group channel.
                MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME,
                MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER -> {
                    view.context.startActivity(
                        ChatPhotoViewActivity.createIntent(
                            view.context,
                            ChannelType.GROUP,
                            message as FileMessage
                        )
                    )
                }

                MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_ME,
                MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER -> {
                    val fileMessage = message as FileMessage
                    // The file message URL is parsed into a Uri and passed to the listener rather
                    // than opened here.
                    val videoUri = Uri.parse(fileMessage.url)

                    clickListener.onOpenVideo(videoUri)
                }

                else -> {}
            }
        }
    }

    override fun onMessageLongClick(
        view: View,
        identifier: String,
        position: Int,
        message: BaseMessage?
    ) {
        // The context is captured from the view before the null check, so it is updated even for a
        // null message.
        context = view.context
        if (message == null) return

        // Only a failed outgoing user message gets the failed-message menu. Failed file or other
        // messages show nothing.
        if (message.sendingStatus == SendingStatus.FAILED) {
            val failedType = MessageViewHolderFactory.getMessageType(message)
            when (failedType) {
                MessageType.VIEW_TYPE_USER_MESSAGE_ME -> {
                    messageMenu.showMenu(
                        view, ChatMenus.FAILED_MESSAGE_MENU, this
                    )
                }

                else -> {}
            }
        }

        // The two status checks exclude each other, so at most one menu is shown per long press.
        if (message.sendingStatus == SendingStatus.SUCCEEDED) {
            val type = MessageViewHolderFactory.getMessageType(message)
            when (type) {
                MessageType.VIEW_TYPE_USER_MESSAGE_ME,
                MessageType.VIEW_TYPE_USER_MESSAGE_OTHER -> {
                    messageMenu.showMenu(
                        view, ChatMenus.USER_MESSAGE_MENU, this
                    )
                }

                MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME,
                MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER -> {
                    // The URL is stored before the menu appears, so SAVE_IMAGE and SHARE_IMAGE can
                    // read it when an item is picked.
                    imageUrl = (message as FileMessage).url
                    messageMenu.showMenu(
                        view, ChatMenus.IMAGE_MESSAGE_MENU, this
                    )
                }

                else -> {}
            }
        }

        // Assigned after showMenu returns. Item clicks only arrive later through user interaction,
        // so the field holds this message by the time onMenuItemClick runs.
        selectedMessage = message
    }
}
