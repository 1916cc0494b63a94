package app.chat2

import com.nortavo.neighborfavor.runner.R

/** The menus of a chat message: a failed message, a user message and an image message. */
object ChatMenus {
    val FAILED_MESSAGE_MENU = R.menu.chat_failed_message_menu
    val USER_MESSAGE_MENU = R.menu.chat_user_message_menu
    val IMAGE_MESSAGE_MENU = R.menu.chat_image_message_menu
}
