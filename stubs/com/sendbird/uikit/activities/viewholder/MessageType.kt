// Stand-in for the chat UIKit's message row kinds (com.sendbird.uikit.activities.viewholder.MessageType),
// written from the app's chat message adapter: the kinds of row a message is shown in, each with its
// RecyclerView view type.
package com.sendbird.uikit.activities.viewholder

enum class MessageType(val value: Int) {
    VIEW_TYPE_USER_MESSAGE_ME(0),
    VIEW_TYPE_USER_MESSAGE_OTHER(1),
    VIEW_TYPE_FILE_MESSAGE_ME(2),
    VIEW_TYPE_FILE_MESSAGE_OTHER(3),
    VIEW_TYPE_FILE_MESSAGE_IMAGE_ME(4),
    VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER(5),
    VIEW_TYPE_FILE_MESSAGE_VIDEO_ME(6),
    VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER(7),
    VIEW_TYPE_TIME_LINE(8),
    VIEW_TYPE_ADMIN_MESSAGE(9),
    VIEW_TYPE_UNKNOWN_MESSAGE(10);

    companion object {
        /** The kind with this view type; unknown numbers give VIEW_TYPE_UNKNOWN_MESSAGE. */
        @JvmStatic
        fun from(value: Int): MessageType = entries.firstOrNull { it.value == value } ?: VIEW_TYPE_UNKNOWN_MESSAGE
    }
}
