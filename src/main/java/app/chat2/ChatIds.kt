package app.chat2

import com.nortavo.neighborfavor.runner.R

/** The view ids of the chat header and the item ids of the message menus. */
object ChatIds {
    val headerImage = R.id.chat_header_image
    val headerTitle = R.id.chat_header_title
    val headerSubtitle = R.id.chat_header_subtitle
    val EDIT = R.id.chat_menu_edit
    val DELETE = R.id.chat_menu_delete
    val COPY = R.id.chat_menu_copy
    val SAVE_IMAGE = R.id.chat_menu_save_image
    val SHARE_IMAGE = R.id.chat_menu_share_image
}
