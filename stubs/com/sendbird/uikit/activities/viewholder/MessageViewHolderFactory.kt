// Stand-in for the chat UIKit's row-kind chooser (com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory),
// written from the app's chat message adapter: admin messages, file messages by MIME type (image, video,
// other) and user messages, each split by whether the current chat user sent it.
package com.sendbird.uikit.activities.viewholder

import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.UserMessage

object MessageViewHolderFactory {
    @JvmStatic
    fun getMessageType(message: BaseMessage): MessageType {
        val sender = message.sender
        val mine = sender != null && sender.userId == sender.context?.currentUser?.userId
        return when (message) {
            is AdminMessage -> MessageType.VIEW_TYPE_ADMIN_MESSAGE
            is UserMessage -> if (mine) MessageType.VIEW_TYPE_USER_MESSAGE_ME else MessageType.VIEW_TYPE_USER_MESSAGE_OTHER
            is FileMessage -> when {
                message.type.startsWith("image") ->
                    if (mine) MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME else MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER
                message.type.startsWith("video") ->
                    if (mine) MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_ME else MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER
                else -> if (mine) MessageType.VIEW_TYPE_FILE_MESSAGE_ME else MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER
            }
            else -> MessageType.VIEW_TYPE_UNKNOWN_MESSAGE
        }
    }
}
