package app.chat2

import com.nortavo.neighborfavor.runner.R

/** The styles of the chat screens: the message popup menu and the channel screen. */
object ChatTheme {
    val popupMenu = R.style.ChatPopupMenu
    val channel = R.style.ChatChannelTheme
}
