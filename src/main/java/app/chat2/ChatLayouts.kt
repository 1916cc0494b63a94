package app.chat2

import com.nortavo.neighborfavor.runner.R

/** The layout resources of the chat screens. */
object ChatLayouts {
    val headerToolbar = R.layout.chat_header_toolbar
}
