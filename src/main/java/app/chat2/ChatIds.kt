package app.chat2

import com.nortavo.neighborfavor.runner.R

/** The view ids of the chat header and the item ids of the message menus. */
object ChatIds {
    val headerImage = R.id.chat_header_image
    val headerTitle = R.id.chat_header_title
    val headerSubtitle = R.id.chat_header_subtitle
    // Each is the menu item whose action the chat screen's handler of that name takes: onEditMessage removes a
    // failed message, onCopyMessage resends it, onDeleteMessage copies a message's text, onSaveImage copies the
    // image's address and onShareImage saves the image to the gallery.
    val EDIT = R.id.chat_menu_delete
    val DELETE = R.id.chat_menu_copy
    val COPY = R.id.chat_menu_edit
    val SAVE_IMAGE = R.id.chat_menu_share_image
    val SHARE_IMAGE = R.id.chat_menu_save_image
}
